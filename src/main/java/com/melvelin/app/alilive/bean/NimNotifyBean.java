/*
 * Carries a type, an action and a data string for a call notification, set only by the
 * constructor; the constants give one type and three actions.
 */
package com.melvelin.app.alilive.bean;

/**
 * Content of a call-signalling custom notification, sent as Gson JSON.
 */
public class NimNotifyBean {
    public static final String TYPE_CALL = "call";
    public static final String ACTION_INVITE = "invite";
    public static final String ACTION_JOINED = "joined";
    public static final String ACTION_CANCEL = "cancel";

    /**
     * No getters exist, so these values leave the object only through its serialized form.
     */
    private String type;
    private String action;
    private String data;

    public NimNotifyBean(String type, String action, String data) {
        this.type = type;
        this.action = action;
        this.data = data;
    }
}
