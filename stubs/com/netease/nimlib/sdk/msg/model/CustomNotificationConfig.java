// Stand-in for the NetEase NIM SDK, which can't be had here: an in-process IM service that
// answers the app's calls through its callbacks and observers.
package com.netease.nimlib.sdk.msg.model;

/**
 * Push and unread-count switches of a notification. The stand-in pushes nothing and keeps no
 * unread counts; it carries them with the notification.
 */
public class CustomNotificationConfig {
    public boolean enablePush;
    public boolean enableUnreadCount;
}
