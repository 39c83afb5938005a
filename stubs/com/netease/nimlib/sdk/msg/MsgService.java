// Stand-in for the NetEase NIM SDK, which can't be had here: an in-process IM service that
// answers the app's calls through its callbacks and observers.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface MsgService {

    /**
     * Sends a message of the logged-in account; it then reaches the receive observers.
     */
    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    /**
     * Sends a notification of the logged-in account; it then reaches the notification observers.
     */
    InvocationFuture<Void> sendCustomNotification(CustomNotification notification);

    /**
     * The parser turns the attachment JSON of each received custom message back into an
     * attachment.
     */
    void registerCustomAttachmentParser(MsgAttachmentParser parser);
}
