// Stand-in for the NetEase NIM SDK, which can't be had here: an in-process IM service that
// answers the app's calls through its callbacks and observers.
package com.netease.nimlib.impl;

import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class ChatRoomServiceImpl implements ChatRoomService, ChatRoomServiceObserver {

    private final Set<String> enteredRooms = new HashSet<>();

    @Override
    public synchronized InvocationFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
        String account = NimCore.account();
        if (account == null) {
            return NimFuture.failed(NimCore.CODE_UNAUTHORIZED);
        }
        if (data == null || TextUtils.isEmpty(data.getRoomId())) {
            return NimFuture.failed(NimCore.CODE_INVALID);
        }
        enteredRooms.add(data.getRoomId());
        return NimFuture.succeeded(new EnterChatRoomResultData(data.getRoomId(), account, data.getNick(), data.getAvatar()));
    }

    @Override
    public synchronized InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
        String account = NimCore.account();
        if (account == null) {
            return NimFuture.failed(NimCore.CODE_UNAUTHORIZED);
        }
        if (!(message instanceof NimMessage)) {
            return NimFuture.failed(NimCore.CODE_INVALID);
        }
        if (!enteredRooms.contains(message.getSessionId())) {
            return NimFuture.failed(NimCore.CODE_NOT_IN_ROOM);
        }
        ((NimMessage) message).setFromAccount(account);
        return NimFuture.succeeded(null);
    }

    /**
     * Room messages come from the room's other members, and none of them is in this process, so
     * the observer is never called.
     */
    @Override
    public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
    }

    @Override
    public synchronized void exitChatRoom(String roomId) {
        enteredRooms.remove(roomId);
    }

    synchronized void leaveAll() {
        enteredRooms.clear();
    }
}
