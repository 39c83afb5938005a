// Stand-in for the NetEase NIM SDK, which can't be had here: an in-process IM service that
// answers the app's calls through its callbacks and observers.
package com.netease.nimlib.sdk.chatroom.model;

/**
 * The room entered and the member the account entered as.
 */
public class EnterChatRoomResultData {

    private final String roomId;
    private final String account;
    private final String nick;
    private final String avatar;

    public EnterChatRoomResultData(String roomId, String account, String nick, String avatar) {
        this.roomId = roomId;
        this.account = account;
        this.nick = nick;
        this.avatar = avatar;
    }
}
