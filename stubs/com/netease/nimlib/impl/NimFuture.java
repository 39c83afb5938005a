// Stand-in for the NetEase NIM SDK, which can't be had here: an in-process IM service that
// answers the app's calls through its callbacks and observers.
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.RequestCallback;

/**
 * A request's outcome, decided when the request was made and handed to the callback once one is
 * set.
 */
final class NimFuture<T> implements InvocationFuture<T> {

    private final int code;
    private final T result;

    private NimFuture(int code, T result) {
        this.code = code;
        this.result = result;
    }

    static <T> NimFuture<T> succeeded(T result) {
        return new NimFuture<>(NimCore.CODE_SUCCESS, result);
    }

    static <T> NimFuture<T> failed(int code) {
        return new NimFuture<>(code, null);
    }

    @Override
    public void setCallback(final RequestCallback<? super T> callback) {
        if (callback == null) {
            return;
        }
        NimCore.post(new Runnable() {
            @Override
            public void run() {
                if (code == NimCore.CODE_SUCCESS) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(code);
                }
            }
        });
    }
}
