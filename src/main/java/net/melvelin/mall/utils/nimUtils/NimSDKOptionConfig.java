package net.melvelin.mall.utils.nimUtils;

import android.content.Context;

import com.netease.nimlib.sdk.SDKOptions;

/**
 * Options for NIMClient.init.
 */
public class NimSDKOptionConfig {

    /**
     * The SDK's defaults: the in-process IM service takes no settings.
     */
    public static SDKOptions getSDKOptions(Context context) {
        return new SDKOptions();
    }
}
