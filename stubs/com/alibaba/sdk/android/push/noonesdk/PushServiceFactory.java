// Stand-in for the Alibaba Cloud Push SDK, which can't be had here: registration answers with a
// device id kept on the device, and push broadcasts are handed to the app's MessageReceiver.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

/**
 * Registration here never reaches a push server or reads an app key and secret, unlike the SDK;
 * register makes a random id once, keeps it in shared preferences and answers on the main thread.
 */
public class PushServiceFactory {

    private static final String PREFS = "push_stand_in";
    private static final String KEY_DEVICE_ID = "deviceId";

    private static Context appContext;
    private static final CloudPushService SERVICE = new CloudPushService() {
        @Override
        public void register(Context context, final CommonCallback callback) {
            Handler main = new Handler(Looper.getMainLooper());
            if (appContext == null) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailed("NOT_INITIALIZED", "PushServiceFactory.init was not called");
                    }
                });
                return;
            }
            // The device keeps its id from the first registration on.
            final String deviceId;
            synchronized (PushServiceFactory.class) {
                String saved = getDeviceId();
                if (saved == null) {
                    saved = UUID.randomUUID().toString().replace("-", "");
                    prefs().edit().putString(KEY_DEVICE_ID, saved).apply();
                }
                deviceId = saved;
            }
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(deviceId);
                }
            });
        }

        @Override
        public String getDeviceId() {
            return appContext == null ? null : prefs().getString(KEY_DEVICE_ID, null);
        }
    };

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    private static SharedPreferences prefs() {
        return appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
