// Stand-in for the NetEase NIM SDK, which can't be had here: an in-process IM service that
// answers the app's calls through its callbacks and observers.
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONObject;

/**
 * A picture file sent in a message. The service carries it itself: it is not handed to the custom
 * attachment parser.
 */
public class ImageAttachment implements MsgAttachment {

    private final String path;

    public ImageAttachment(String path) {
        this.path = path;
    }

    /**
     * The picture's local file.
     */
    public String getPath() {
        return path;
    }

    @Override
    public String toJson(boolean send) {
        return "{\"path\":" + JSONObject.quote(path) + "}";
    }
}
