/*
 * Pairs an avatar with a chat message's content, both fixed at construction; only content has a
 * getter.
 */
package com.melvelin.app.alilive.bean;

public class ChatroomItemBean {
    private String avatar;
    private String content;

    public ChatroomItemBean(String avatar, String content) {
        this.avatar = avatar;
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
