// Stand-in for the NetEase NIM SDK, which can't be had here: an in-process IM service that
// answers the app's calls through its callbacks and observers.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/**
 * A custom attachment travels as the JSON that toJson gives.
 */
public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
