package com.melvelin.app.alilive.bean;

public class ShareBean {
    private String cover;

    public String getCover() {
        return cover;
    }
}
