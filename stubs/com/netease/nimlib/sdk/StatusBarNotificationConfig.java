// Stand-in for the NetEase NIM SDK, which can't be had here: an in-process IM service that
// answers the app's calls through its callbacks and observers.
package com.netease.nimlib.sdk;

import android.app.Activity;

/**
 * Received messages are shown in the status bar while notifications are on; tapping one opens
 * notificationEntrance with the message in the extra "com.netease.nim.EXTRA.NOTIFY_CONTENT".
 */
public class StatusBarNotificationConfig {

    public Class<? extends Activity> notificationEntrance;
    public int notificationSmallIconId;
}
