// Stand-in for the NetEase NIM UIKit, which can't be had here: a plain session screen and the
// kit parts the app builds on, over the stand-in NIM SDK.
package com.netease.nim.uikit.common.ui.recyclerview.decoration;

import android.content.Context;

/**
 * Draws the theme's list divider between the items, along the orientation given
 * (LinearLayoutManager.VERTICAL or HORIZONTAL).
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
