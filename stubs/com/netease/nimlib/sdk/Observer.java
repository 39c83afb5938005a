// Stand-in for the NetEase NIM SDK, which can't be had here: an in-process IM service that
// answers the app's calls through its callbacks and observers.
package com.netease.nimlib.sdk;

/**
 * Receives the events of a service observer; called on the main thread.
 */
public interface Observer<T> {
    void onEvent(T t);
}
