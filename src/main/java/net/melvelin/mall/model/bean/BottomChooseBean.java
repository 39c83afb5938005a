/*
 * Describes one option in a bottom choice list: an icon, a description and a handleType code.
 */
package net.melvelin.mall.model.bean;

public class BottomChooseBean {
    private int drawableId;
    private String url;
    private String desc;
    private int handleType;

    /**
     * The constructor used decides the icon source: this one leaves url null, and the other leaves
     * drawableId at 0.
     */
    public BottomChooseBean(int drawableId, String desc, int handleType) {
        this.drawableId = drawableId;
        this.desc = desc;
        this.handleType = handleType;
    }

    public BottomChooseBean(String url, String desc, int handleType) {
        this.url = url;
        this.desc = desc;
        this.handleType = handleType;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public String getUrl() {
        return url;
    }

    public String getDesc() {
        return desc;
    }

    public int getHandleType() {
        return handleType;
    }
}
