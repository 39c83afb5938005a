/*
 * Holds a chatroom's online member count and its display text as a NIM message attachment. Both
 * values are read from a fastjson object when the attachment is built and written back out by
 * serializing the whole bean with fastjson.
 */
package com.melvelin.app.alilive.component;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class NimChatroomCountAttachement implements MsgAttachment  {

    private String memberCount;          // 当前在线人数
    private String memberCountText;      // 显示文本

    /**
     * A null json leaves both fields null, and a missing key also gives null, because getString
     * returns null for absent keys.
     */
    public NimChatroomCountAttachement(JSONObject json) {
        if (json != null) {
            this.memberCount = json.getString("memberCount");
            this.memberCountText = json.getString("memberCountText");
        }
    }

    public String getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(String memberCount) {
        this.memberCount = memberCount;
    }

    public String getMemberCountText() {
        return memberCountText;
    }

    public void setMemberCountText(String memberCountText) {
        this.memberCountText = memberCountText;
    }

    @Override
    public String toJson(boolean b) {
        // The flag argument is ignored, so the JSON output is the same either way.
        return JSON.toJSONString(this);
    }
}
