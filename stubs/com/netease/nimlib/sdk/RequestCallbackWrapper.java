// Stand-in for the NetEase NIM SDK, which can't be had here: an in-process IM service that
// answers the app's calls through its callbacks and observers.
package com.netease.nimlib.sdk;

import com.netease.nimlib.impl.NimCore;

/**
 * Folds the three outcomes into one onResult call: code 200 with the result on success, the
 * failure code, or NimCore.CODE_EXCEPTION with the exception.
 */
public abstract class RequestCallbackWrapper<T> implements RequestCallback<T> {

    public abstract void onResult(int code, T result, Throwable exception);

    @Override
    public void onSuccess(T param) {
        onResult(NimCore.CODE_SUCCESS, param, null);
    }

    @Override
    public void onFailed(int code) {
        onResult(code, null, null);
    }

    @Override
    public void onException(Throwable exception) {
        onResult(NimCore.CODE_EXCEPTION, null, exception);
    }
}
