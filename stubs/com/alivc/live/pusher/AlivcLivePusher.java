// Stand-in for the Aliyun live pusher SDK, which can't be had here: no camera is opened and no
// stream is sent; the pusher reports its states through the app's listeners as the real one would,
// and a push follows the device's network.
package com.alivc.live.pusher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

/**
 * Preview and push states, reported on the main thread. A push URL must be an rtmp:// URL; a push
 * or preview before init, or any other URL, is reported as an SDK error. While pushing, a lost
 * network is reported as a reconnect that fails, and its return as the frames dropped meanwhile.
 */
public class AlivcLivePusher {

    public static final int ERROR_NOT_INITIALIZED = -1;
    public static final int ERROR_INVALID_URL = -2;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean initialized;
    private AlivcLivePushErrorListener errorListener;
    private AlivcLivePushInfoListener infoListener;
    private boolean previewing;
    private boolean pushing;
    private Context context;
    private AlivcLivePushNetworkListener networkListener;
    private boolean offline;
    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            boolean connected = info != null && info.isConnected();
            if (!connected && !offline && networkListener != null) {
                networkListener.onReconnectStart(AlivcLivePusher.this);
                networkListener.onReconnectFail(AlivcLivePusher.this);
            } else if (connected && offline && infoListener != null) {
                infoListener.onDropFrame(AlivcLivePusher.this, 0, 1);
            }
            offline = !connected;
        }
    };

    public void init(Context context, AlivcLivePushConfig config) {
        this.context = context.getApplicationContext();
        initialized = true;
    }

    public void setLivePushErrorListener(AlivcLivePushErrorListener listener) {
        errorListener = listener;
    }

    public void setLivePushInfoListener(AlivcLivePushInfoListener listener) {
        infoListener = listener;
    }

    public void setLivePushNetworkListener(AlivcLivePushNetworkListener listener) {
        networkListener = listener;
    }

    public void startPreview(SurfaceView surfaceView) {
        if (!initialized) {
            sdkError(ERROR_NOT_INITIALIZED, "startPreview before init");
            return;
        }
        previewing = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (infoListener != null) {
                    infoListener.onPreviewStarted(AlivcLivePusher.this);
                    infoListener.onFirstFramePreviewed(AlivcLivePusher.this);
                }
            }
        });
    }

    public void stopPreview() {
        if (!previewing) {
            return;
        }
        previewing = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (infoListener != null) {
                    infoListener.onPreviewStoped(AlivcLivePusher.this);
                }
            }
        });
    }

    public void startPush(String url) {
        if (!initialized) {
            sdkError(ERROR_NOT_INITIALIZED, "startPush before init");
            return;
        }
        if (url == null || !url.toLowerCase().startsWith("rtmp://")) {
            sdkError(ERROR_INVALID_URL, "not an rtmp push url: " + url);
            return;
        }
        if (!pushing) {
            context.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        pushing = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (infoListener != null) {
                    infoListener.onPushStarted(AlivcLivePusher.this);
                    infoListener.onFirstAVFramePushed(AlivcLivePusher.this);
                }
            }
        });
    }

    public void stopPush() {
        if (!pushing) {
            return;
        }
        pushing = false;
        context.unregisterReceiver(networkReceiver);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (infoListener != null) {
                    infoListener.onPushStoped(AlivcLivePusher.this);
                }
            }
        });
    }

    /**
     * Restarts a running push.
     */
    public void restartPush() {
        if (!pushing) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (infoListener != null) {
                    infoListener.onPushRestarted(AlivcLivePusher.this);
                }
            }
        });
    }

    public boolean isPushing() {
        return pushing;
    }

    /**
     * No camera is open, so there is nothing to switch.
     */
    public void switchCamera() {
    }

    /**
     * Stops everything without further reports; the pusher needs init again.
     */
    public void destroy() {
        if (pushing) {
            context.unregisterReceiver(networkReceiver);
        }
        pushing = false;
        previewing = false;
        initialized = false;
        errorListener = null;
        infoListener = null;
        networkListener = null;
    }

    private void sdkError(int code, String message) {
        final AlivcLivePushError error = new AlivcLivePushError(code, message);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (errorListener != null) {
                    errorListener.onSDKError(AlivcLivePusher.this, error);
                }
            }
        });
    }
}
