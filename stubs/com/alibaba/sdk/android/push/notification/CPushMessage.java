// Stand-in for the Alibaba Cloud Push SDK, which can't be had here: registration answers with a
// device id kept on the device, and push broadcasts are handed to the app's MessageReceiver.
package com.alibaba.sdk.android.push.notification;

/**
 * A pass-through push message.
 */
public class CPushMessage {

    private final String messageId;
    private final String title;
    private final String content;

    public CPushMessage(String messageId, String title, String content) {
        this.messageId = messageId;
        this.title = title;
        this.content = content;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
