// Stand-in for the NetEase NIM SDK, which can't be had here: an in-process IM service that
// answers the app's calls through its callbacks and observers.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;

public interface AuthService {

    /**
     * Answers 200 for a non-empty account and token; any other login fails with 400.
     */
    InvocationFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
