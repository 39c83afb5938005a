package net.melvelin.mall.utils.nimUtils;

import android.content.Context;

import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

import net.melvelin.mall.view.activity.MainActivity;

/**
 * Options for NIMClient.init.
 */
public class NimSDKOptionConfig {

    /**
     * A tapped message notification opens the main screen, which opens the message's chat.
     */
    public static SDKOptions getSDKOptions(Context context) {
        SDKOptions options = new SDKOptions();
        options.statusBarNotificationConfig = new StatusBarNotificationConfig();
        options.statusBarNotificationConfig.notificationEntrance = MainActivity.class;
        return options;
    }
}
