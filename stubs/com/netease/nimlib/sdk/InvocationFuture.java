// Stand-in for the NetEase NIM SDK, which can't be had here: an in-process IM service that
// answers the app's calls through its callbacks and observers.
package com.netease.nimlib.sdk;

/**
 * The pending result of a request; the outcome reaches the callback on the main thread.
 */
public interface InvocationFuture<T> {
    void setCallback(RequestCallback<? super T> callback);
}
