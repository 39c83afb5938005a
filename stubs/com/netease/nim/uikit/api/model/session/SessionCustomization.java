// Stand-in for the NetEase NIM UIKit, which can't be had here: a plain session screen and the
// kit parts the app builds on, over the stand-in NIM SDK.
package com.netease.nim.uikit.api.model.session;

import com.netease.nim.uikit.business.session.actions.BaseAction;

import java.util.ArrayList;

/**
 * What a session screen offers besides its messages.
 */
public class SessionCustomization {

    /**
     * Shown as buttons below the messages.
     */
    public ArrayList<BaseAction> actions;
}
