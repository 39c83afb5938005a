// Stand-in for the Alibaba Cloud Push SDK, which can't be had here: registration answers with a
// device id kept on the device, and push broadcasts are handed to the app's MessageReceiver.
package com.alibaba.sdk.android.push;

/**
 * Result of a push request; called on the main thread.
 */
public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
