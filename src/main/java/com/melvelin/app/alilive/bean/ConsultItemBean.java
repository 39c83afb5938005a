/*
 * Wraps a user whose neteaseUserId is the sole value exposed; nothing here assigns either field,
 * so both read null.
 */
package com.melvelin.app.alilive.bean;

public class ConsultItemBean {
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
        private String neteaseUserId;

        public String getNeteaseUserId() {
            return neteaseUserId;
        }
    }
}
