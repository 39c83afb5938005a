// Stand-in for the NetEase NIM SDK, which can't be had here: an in-process IM service that
// answers the app's calls through its callbacks and observers.
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

final class AuthServiceImpl implements AuthService {

    private final ChatRoomServiceImpl chatRoom;

    AuthServiceImpl(ChatRoomServiceImpl chatRoom) {
        this.chatRoom = chatRoom;
    }

    @Override
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        if (!NimCore.isComplete(info)) {
            return NimFuture.failed(NimCore.CODE_INVALID);
        }
        NimCore.setLogin(info);
        return NimFuture.succeeded(info);
    }

    /**
     * Logging out also leaves the chat rooms the account entered.
     */
    @Override
    public void logout() {
        NimCore.setLogin(null);
        chatRoom.leaveAll();
    }
}
