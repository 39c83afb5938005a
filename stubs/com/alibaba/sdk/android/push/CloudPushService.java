// Stand-in for the Alibaba Cloud Push SDK, which can't be had here: registration answers with a
// device id kept on the device, and push broadcasts are handed to the app's MessageReceiver.
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {

    /**
     * Registers this device; onSuccess is given the device id.
     */
    void register(Context context, CommonCallback callback);

    /**
     * The id of a registered device, or null before the first registration.
     */
    String getDeviceId();
}
