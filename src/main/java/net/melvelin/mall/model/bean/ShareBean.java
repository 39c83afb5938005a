/*
 * Carries what a share action needs: cover, path, title, description, QR code and the WeChat
 * target settings, all as plain settable values with no validation.
 */
package net.melvelin.mall.model.bean;

public class ShareBean {
    private String cover;
    private String sharePath;
    private String title;
    private String desc;
    private String qrcode;
    private String wechatOriginId;
    /**
     * Starts at 0 whenever the object is made through its no-argument constructor, so a payload
     * without this key leaves it at 0.
     */
    private int wechatType = 0;
    /**
     * Defaults to 1, so link sharing applies unless a caller or payload sets 0; values other than
     * 0 and 1 are accepted without checks.
     */
    private int wechatShareMode = 1; //wechatShareMode 微信分享的方式。0：分享小程序，1：分享链接。

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getSharePath() {
        return sharePath;
    }

    public void setSharePath(String sharePath) {
        this.sharePath = sharePath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getWechatOriginId() {
        return wechatOriginId;
    }

    public void setWechatOriginId(String wechatOriginId) {
        this.wechatOriginId = wechatOriginId;
    }

    public int getWechatType() {
        return wechatType;
    }

    public void setWechatType(int wechatType) {
        this.wechatType = wechatType;
    }

    public int getWechatShareMode() {
        return wechatShareMode;
    }

    public void setWechatShareMode(int wechatShareMode) {
        this.wechatShareMode = wechatShareMode;
    }
}
