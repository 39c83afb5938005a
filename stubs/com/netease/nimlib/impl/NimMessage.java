// Stand-in for the NetEase NIM SDK, which can't be had here: an in-process IM service that
// answers the app's calls through its callbacks and observers.
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * A P2P or chat room message. Built messages go out; the sender is set when one is sent.
 */
public final class NimMessage implements ChatRoomMessage {

    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final String content;
    private final MsgAttachment attachment;
    private final MsgDirectionEnum direct;
    private String fromAccount;

    public NimMessage(String sessionId, SessionTypeEnum sessionType, String content, MsgAttachment attachment) {
        this(sessionId, sessionType, content, attachment, MsgDirectionEnum.Out, null);
    }

    private NimMessage(String sessionId, SessionTypeEnum sessionType, String content, MsgAttachment attachment,
                       MsgDirectionEnum direct, String fromAccount) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.content = content;
        this.attachment = attachment;
        this.direct = direct;
        this.fromAccount = fromAccount;
    }

    void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    /**
     * The message as its receiver sees it: incoming, in the session with the sender, with the
     * attachment decoded on arrival.
     */
    NimMessage arrived(MsgAttachment decoded) {
        return new NimMessage(fromAccount, sessionType, content, decoded, MsgDirectionEnum.In, fromAccount);
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return direct;
    }
}
