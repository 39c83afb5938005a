/*
 * Holds a charge notice as a numeric type, its info text and an int click value.
 */
package net.melvelin.mall.model.bean;

public class ChargeInfoBean {
    private int type;
    private String info;
    private int click;

    public int getType() {
        return type;
    }

    public String getInfo() {
        return info;
    }

    public int getClick() {
        return click;
    }
}
