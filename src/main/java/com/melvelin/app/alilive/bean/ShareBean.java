/*
 * Serializable holder of a cover value, which reads null until filled from outside.
 */
package com.melvelin.app.alilive.bean;

import java.io.Serializable;

public class ShareBean implements Serializable {
    private String cover;

    public String getCover() {
        return cover;
    }
}
