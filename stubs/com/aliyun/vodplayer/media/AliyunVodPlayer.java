// Stand-in for the Aliyun VOD player SDK, which can't be had here: nothing is decoded or drawn;
// the player goes through its states and reports them through the app's listener as the real one would.
package com.aliyun.vodplayer.media;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.IOException;

/**
 * Preparing ends, on the main thread after the call, in Prepared for a local file that exists, a
 * URL, or a video id with its play auth, and in Error otherwise. A local file's video size is read
 * from its metadata; a URL's or video id's size is unknown (0). With auto play on, a prepared
 * source starts at once. The first start after preparing reports the first frame.
 */
public class AliyunVodPlayer implements IAliyunVodPlayer {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PlayerState state = PlayerState.Idle;
    private boolean autoPlay;
    private boolean firstFrameReported;
    private OnFirstFrameStartListener firstFrameListener;
    private int videoWidth;
    private int videoHeight;
    /** Counts preparations, so one ended by stop, release or a new source is dropped. */
    private int preparation;

    public AliyunVodPlayer(Context context) {
    }

    public void prepareAsync(AliyunLocalSource source) {
        String uri = source == null ? null : source.getSource();
        if (TextUtils.isEmpty(uri)) {
            prepare(false, null);
            return;
        }
        String scheme = Uri.parse(uri).getScheme();
        if (scheme == null) {
            prepare(true, uri);
        } else if ("file".equals(scheme)) {
            prepare(true, Uri.parse(uri).getPath());
        } else {
            prepare(true, null);
        }
    }

    public void prepareAsync(AliyunPlayAuth playAuth) {
        prepare(playAuth != null && !TextUtils.isEmpty(playAuth.getVid()) && !TextUtils.isEmpty(playAuth.getPlayAuth()), null);
    }

    /**
     * @param localPath a local file to check and measure, or null
     */
    private void prepare(final boolean playable, final String localPath) {
        final int current = ++preparation;
        state = PlayerState.Preparing;
        firstFrameReported = false;
        videoWidth = 0;
        videoHeight = 0;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (current != preparation) {
                    return;
                }
                if (!playable || (localPath != null && !measure(localPath))) {
                    state = PlayerState.Error;
                    return;
                }
                state = PlayerState.Prepared;
                if (autoPlay) {
                    start();
                }
            }
        });
    }

    /**
     * Reads the video size of a local file; false when it is no readable media file.
     */
    private boolean measure(String path) {
        if (!new File(path).isFile()) {
            return false;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            videoWidth = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            videoHeight = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            return true;
        } catch (RuntimeException e) {
            return false;
        } finally {
            try {
                retriever.release();
            } catch (IOException ignored) {
            }
        }
    }

    private static int parse(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void start() {
        if (state != PlayerState.Prepared && state != PlayerState.Paused) {
            return;
        }
        state = PlayerState.Started;
        if (!firstFrameReported) {
            firstFrameReported = true;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (state == PlayerState.Started && firstFrameListener != null) {
                        firstFrameListener.onFirstFrameStart();
                    }
                }
            });
        }
    }

    public void pause() {
        if (state == PlayerState.Started) {
            state = PlayerState.Paused;
        }
    }

    public void stop() {
        if (state != PlayerState.Idle && state != PlayerState.Released) {
            preparation++;
            state = PlayerState.Stopped;
        }
    }

    public void release() {
        preparation++;
        state = PlayerState.Released;
        firstFrameListener = null;
    }

    public boolean isPlaying() {
        return state == PlayerState.Started;
    }

    public PlayerState getPlayerState() {
        return state;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setOnFirstFrameStartListener(OnFirstFrameStartListener listener) {
        firstFrameListener = listener;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    /**
     * There is no native player whose log could be switched on.
     */
    public void enableNativeLog() {
    }

    /**
     * Nothing is drawn, so the surface and scaling are not used.
     */
    public void setDisplay(SurfaceHolder holder) {
    }

    public void surfaceChanged() {
    }

    public void setVideoScalingMode(VideoScalingMode mode) {
    }
}
