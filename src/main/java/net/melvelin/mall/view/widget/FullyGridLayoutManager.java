package net.melvelin.mall.view.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Four-column grid that measures to all of its rows, for a picture grid inside a scrolling page.
 * It never scrolls itself, so the page scrolls instead.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context) {
        super(context, 4);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
