/*
 * Event holder whose int type is fixed at construction, with text content that can be changed and
 * starts as an empty string; the constants 100, 101 and 102 supply type codes.
 */
package com.common.event_bus;

/**
 * 刷新空页面
 */

public class EventBusSingleType {

    private int mType;

    public int getType() {
        return mType;
    }

    private String content = "";

    public EventBusSingleType(int type) {
        this.mType = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public static final int REFRESH_EMPTY = 100;

    public static final int REFRESH_EMPTY_PRODUCT = 101;

    public static final int REFRESH_EMPTY_SHOP_PRODUCT = 102;
}
