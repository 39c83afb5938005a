// Stand-in for the NetEase NIM UIKit, which can't be had here: a plain session screen and the
// kit parts the app builds on, over the stand-in NIM SDK.
package com.netease.nim.uikit.api.model.location;

import android.content.Context;

/**
 * Lets the user pick a place; the app supplies the implementation.
 */
public interface LocationProvider {

    interface Callback {
        void onSuccess(double longitude, double latitude, String address);
    }

    /**
     * @param buttonText the label of the button that confirms the place
     * @param address    the address to start from
     */
    void requestLocation(Context context, String buttonText, String address, Callback callback);
}
