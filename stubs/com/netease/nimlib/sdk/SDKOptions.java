// Stand-in for the NetEase NIM SDK, which can't be had here: an in-process IM service that
// answers the app's calls through its callbacks and observers.
package com.netease.nimlib.sdk;

/**
 * Options handed to NIMClient.init: how received messages show in the status bar, or null for not
 * at all.
 */
public class SDKOptions {

    public StatusBarNotificationConfig statusBarNotificationConfig;
}
