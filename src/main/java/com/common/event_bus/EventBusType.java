/*
 * Event holder pairing an int type, fixed at construction, with changeable text content that
 * defaults to empty. setContent returns this, so an event can be built and filled in one
 * expression.
 */
package com.common.event_bus;

public class EventBusType {

    private int mType;

    public int getType() {
        return mType;
    }

    private String content = "";

    public EventBusType(int type) {
        this.mType = type;
    }

    public String getContent() {
        return content;
    }

    public EventBusType setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * These two values equal HttpCode.NOT_LOGIN and HttpCode.REAUTHORIZATION.
     */
    public static final int NOT_LOGIN = 10001;
    public static final int REAUTHORIZATION = 10002;

    //账号在其他地方登陆
    public static final int LOGIN_AGAIN = 10003;

    public static final int LOGIN_FOR_UPDATE = 10006;//账号全部资料都完善，跳转更新页面


    public static final int RECEIVE_MSG = 20001;
    public static final int REFRESH_HOME = 20002;
}
