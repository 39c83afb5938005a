// Stand-in for the NetEase NIM SDK, which can't be had here: an in-process IM service that
// answers the app's calls through its callbacks and observers.
package com.netease.nimlib.impl;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * State of the in-process service: the logged-in account and the service instances.
 */
public final class NimCore {

    public static final int CODE_SUCCESS = 200;
    static final int CODE_INVALID = 400;
    static final int CODE_UNAUTHORIZED = 401;
    static final int CODE_NOT_IN_ROOM = 404;
    public static final int CODE_EXCEPTION = 500;

    private static final Map<Class<?>, Object> services = new HashMap<>();
    private static LoginInfo loginInfo;
    private static Context context;
    private static StatusBarNotificationConfig notificationConfig;
    private static boolean notifying;

    private NimCore() {
    }

    /**
     * Starts the service afresh: new services, no observers, and the saved login, if it is
     * complete, logged in.
     */
    public static synchronized void init(LoginInfo savedLogin, Context appContext, StatusBarNotificationConfig config) {
        services.clear();
        loginInfo = isComplete(savedLogin) ? savedLogin : null;
        context = appContext.getApplicationContext();
        notificationConfig = config;
        notifying = false;
    }

    public static synchronized void toggleNotification(boolean on) {
        notifying = on;
    }

    /**
     * Shows a received message in the status bar, if notifications are on and have an entrance.
     */
    static synchronized void notifyReceived(IMMessage message) {
        if (!notifying || notificationConfig == null || notificationConfig.notificationEntrance == null) {
            return;
        }
        Intent open = new Intent(context, notificationConfig.notificationEntrance)
                .putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", message).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(notificationConfig.notificationSmallIconId != 0 ? notificationConfig.notificationSmallIconId : android.R.drawable.stat_notify_chat)
                .setContentTitle(message.getFromAccount()).setContentText(message.getContent()).setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, message.getFromAccount().hashCode(), open,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(message.getFromAccount(), 0, notification);
    }

    public static synchronized <T> T getService(Class<T> service) {
        if (services.isEmpty()) {
            MsgServiceImpl msg = new MsgServiceImpl();
            ChatRoomServiceImpl chatRoom = new ChatRoomServiceImpl();
            services.put(AuthService.class, new AuthServiceImpl(chatRoom));
            services.put(MsgService.class, msg);
            services.put(MsgServiceObserve.class, msg);
            services.put(ChatRoomService.class, chatRoom);
            services.put(ChatRoomServiceObserver.class, chatRoom);
        }
        Object impl = services.get(service);
        if (impl == null) {
            throw new IllegalArgumentException("no such service: " + service.getName());
        }
        return service.cast(impl);
    }

    static boolean isComplete(LoginInfo info) {
        return info != null && !TextUtils.isEmpty(info.getAccount()) && !TextUtils.isEmpty(info.getToken());
    }

    static synchronized void setLogin(LoginInfo info) {
        loginInfo = info;
    }

    /**
     * The logged-in account, or null.
     */
    static synchronized String account() {
        return loginInfo == null ? null : loginInfo.getAccount();
    }

    /**
     * Callbacks and observers are called on the main thread, after the call that caused them.
     */
    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
