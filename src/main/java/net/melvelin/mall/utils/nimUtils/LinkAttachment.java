package net.melvelin.mall.utils.nimUtils;

import com.alibaba.fastjson.JSONObject;

/**
 * 图文消息: a card with a title, a description, a cover and the page it opens. These fields sit
 * at the top level of the message JSON beside "type", the same way toJson writes them through
 * their getters.
 */
public class LinkAttachment extends CustomAttachment {
    private String title;
    private String describe;
    private String cover;
    private String url;
    private String messageId;

    public LinkAttachment() {
        super(CustomAttachmentType.LINK);
    }

    /**
     * Missing keys leave their fields null.
     */
    public LinkAttachment(JSONObject object) {
        super(CustomAttachmentType.LINK);
        this.title = object.getString("title");
        this.describe = object.getString("describe");
        this.cover = object.getString("cover");
        this.url = object.getString("url");
        this.messageId = object.getString("messageId");
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getUrl() {
        return url;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
