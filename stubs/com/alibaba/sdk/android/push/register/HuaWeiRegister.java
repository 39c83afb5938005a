// Stand-in for the Alibaba Cloud Push SDK, which can't be had here: registration answers with a
// device id kept on the device, and push broadcasts are handed to the app's MessageReceiver.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class HuaWeiRegister {

    /**
     * The Huawei channel needs Huawei's own push service, which can't be had here; pushes come
     * through the main channel.
     */
    public static void register(Context context) {
    }
}
