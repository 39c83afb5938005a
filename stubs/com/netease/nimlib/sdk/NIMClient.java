// Stand-in for the NetEase NIM SDK, which can't be had here: an in-process IM service that
// answers the app's calls through its callbacks and observers.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.impl.NimCore;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * Entry point: init starts the in-process service afresh and logs in with the saved login info,
 * if it has an account and token; getService hands out the services.
 */
public class NIMClient {

    public static void init(Context context, LoginInfo loginInfo, SDKOptions options) {
        NimCore.init(loginInfo, context, options == null ? null : options.statusBarNotificationConfig);
    }

    public static <T> T getService(Class<T> service) {
        return NimCore.getService(service);
    }

    /**
     * Switches the status-bar notifications of received messages.
     */
    public static void toggleNotification(boolean on) {
        NimCore.toggleNotification(on);
    }
}
