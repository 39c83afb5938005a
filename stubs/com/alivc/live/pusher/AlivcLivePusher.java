// Stand-in for the Aliyun live pusher SDK, which can't be had here: no camera is opened and no
// stream is sent; the pusher reports its states through the app's listeners as the real one would.
package com.alivc.live.pusher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

/**
 * Preview and push states, reported on the main thread. A push URL must be an rtmp:// URL; a push
 * or preview before init, or any other URL, is reported as an SDK error.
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

    public void init(Context context, AlivcLivePushConfig config) {
        initialized = true;
    }

    public void setLivePushErrorListener(AlivcLivePushErrorListener listener) {
        errorListener = listener;
    }

    public void setLivePushInfoListener(AlivcLivePushInfoListener listener) {
        infoListener = listener;
    }

    /**
     * Nothing goes over the network, so no network event arises.
     */
    public void setLivePushNetworkListener(AlivcLivePushNetworkListener listener) {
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
        pushing = false;
        previewing = false;
        initialized = false;
        errorListener = null;
        infoListener = null;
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
