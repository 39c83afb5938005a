// Stand-in for the NetEase NIM SDK, which can't be had here: an in-process IM service that
// answers the app's calls through its callbacks and observers.
package com.netease.nimlib.sdk;

/**
 * Result of a request; called on the main thread.
 */
public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
