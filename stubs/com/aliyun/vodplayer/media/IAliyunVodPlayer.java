// Stand-in for the Aliyun VOD player SDK, which can't be had here: nothing is decoded or drawn;
// the player goes through its states and reports them through the app's listener as the real one would.
package com.aliyun.vodplayer.media;

public interface IAliyunVodPlayer {

    enum PlayerState {
        Idle,
        Preparing,
        Prepared,
        Started,
        Paused,
        Stopped,
        Error,
        Released
    }

    enum VideoScalingMode {
        VIDEO_SCALING_MODE_SCALE_TO_FIT,
        VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
    }

    /**
     * Called on the main thread when playback of a prepared source first starts.
     */
    interface OnFirstFrameStartListener {
        void onFirstFrameStart();
    }
}
