/*
 * Has no setter, so the token is filled only by reflection, such as a JSON parser.
 */
package com.common.https;

/**
 * 重新授权（api/reauth）返回的新令牌。
 */
public class HttpInterceptBean {

    private String token;

    public String getToken() {
        return token;
    }
}
