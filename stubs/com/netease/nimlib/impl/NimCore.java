// Stand-in for the NetEase NIM SDK, which can't be had here: an in-process IM service that
// answers the app's calls through its callbacks and observers.
package com.netease.nimlib.impl;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;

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

    private NimCore() {
    }

    /**
     * Starts the service afresh: new services, no observers, and the saved login, if it is
     * complete, logged in.
     */
    public static synchronized void init(LoginInfo savedLogin) {
        services.clear();
        loginInfo = isComplete(savedLogin) ? savedLogin : null;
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
