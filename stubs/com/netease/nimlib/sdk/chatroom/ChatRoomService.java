// Stand-in for the NetEase NIM SDK, which can't be had here: an in-process IM service that
// answers the app's calls through its callbacks and observers.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

public interface ChatRoomService {

    /**
     * Enters the room for the logged-in account; fails with 401 when no account is logged in and
     * with 400 for an empty room id.
     */
    InvocationFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount);

    /**
     * Sends to a room that was entered; fails with 404 otherwise. The room's other members would
     * receive it: the sender's own observers get no copy.
     */
    InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend);

    /**
     * Leaves the room; later sends to it fail with 404.
     */
    void exitChatRoom(String roomId);
}
