// Stand-in for the Agora RTC SDK, which can't be had here: no media is captured or sent; the
// engine reports the call's states through the app's event handler as the real one would.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.SurfaceView;

import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * One engine at a time. Methods return 0, or a negative error code that onError also reports.
 * No remote user is in this process, so onUserJoined and onUserOffline are not called.
 */
public class RtcEngine {

    /** Error codes given to onError and onStreamPublished. */
    private static final int ERR_INVALID_ARGUMENT = 2;
    private static final int ERR_NOT_IN_CHANNEL = 3;
    private static final int ERR_TRANSCODING_NOT_SET = 4;

    private static RtcEngine engine;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final IRtcEngineEventHandler handler;
    private String channel;
    private LiveTranscoding transcoding;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    /**
     * Throws for an empty app id.
     */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("invalid app id");
        }
        engine = new RtcEngine(handler);
        return engine;
    }

    /**
     * Leaves the channel and drops the engine.
     */
    public static synchronized void destroy() {
        if (engine != null) {
            engine.leaveChannel();
            engine = null;
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setClientRole(int role) {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return 0;
    }

    /**
     * Joins the channel as uid; the token is not checked.
     */
    public int joinChannel(String token, final String channelName, String optionalInfo, final int uid) {
        if (TextUtils.isEmpty(channelName)) {
            return error(ERR_INVALID_ARGUMENT);
        }
        final long joinStarted = SystemClock.elapsedRealtime();
        channel = channelName;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.onJoinChannelSuccess(channelName, uid, (int) (SystemClock.elapsedRealtime() - joinStarted));
            }
        });
        return 0;
    }

    public int leaveChannel() {
        channel = null;
        return 0;
    }

    public int setLiveTranscoding(LiveTranscoding transcoding) {
        this.transcoding = transcoding;
        return 0;
    }

    /**
     * Publishes the channel's stream to the URL, mixed by the transcoding set before when
     * transcodingEnabled; the outcome comes through onStreamPublished.
     */
    public int addPublishStreamUrl(final String url, boolean transcodingEnabled) {
        if (TextUtils.isEmpty(url)) {
            return error(ERR_INVALID_ARGUMENT);
        }
        final int result = channel == null ? ERR_NOT_IN_CHANNEL
                : transcodingEnabled && transcoding == null ? ERR_TRANSCODING_NOT_SET : 0;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.onStreamPublished(url, result);
            }
        });
        return 0;
    }

    private int error(final int code) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.onError(code);
            }
        });
        return -code;
    }
}
