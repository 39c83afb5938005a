// Stand-in for the NetEase NIM SDK, which can't be had here: an in-process IM service that
// answers the app's calls through its callbacks and observers.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * A message in a chat room; its session id is the room id.
 */
public interface ChatRoomMessage extends IMMessage {
}
