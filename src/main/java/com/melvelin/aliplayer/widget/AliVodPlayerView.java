/*
 * Wraps an AliyunVodPlayer in a RelativeLayout, with a full-size SurfaceView for the video and a
 * cover image above it. Each constructor builds the surface, then the player, then the cover; the
 * callbacks that use the player or the cover run later, once all three exist. A caller sets a
 * cover, then picks a source with setLocalSource or setAuthInfo, which stop the player and prepare
 * the new source. After that, start, pause, onStop and onResume drive playback. At the first frame
 * the cover is hidden and the outside listener is told, and after onDestroy the player is released
 * and every null-guarded method does nothing.
 */
package com.melvelin.aliplayer.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.AliyunVidSts;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.bumptech.glide.Glide;
import com.melvelin.aliplayer.R;

public class AliVodPlayerView extends RelativeLayout {

    private static final String TAG = "AliVideoPlayerView";

    private SurfaceView mSurfaceView;
    private ImageView mCoverView;
    private AliyunVodPlayer mAliyunVodPlayer; // 播放器对象
    private AliyunLocalSource mAliyunLocalSource; // 播放源：本地视频
    private AliyunPlayAuth mAliyunPlayAuth; // 播放源：有播放凭证的
    private AliyunVidSts mAliyunVidSts; // 播放源：指定vid和sts凭证的

    public AliVodPlayerView(Context context) {
        super(context);
        initVideoView();
    }

    public AliVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVideoView();
    }

    public AliVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initVideoView();
    }

    /**
     * 【1】初始化
     */
    private void initVideoView() {
        // The surface is built before the player because initAliVcPlayer hands the surface's
        // holder to it; the cover is added last, and as the later child it is drawn over the
        // video.
        this.initSurfaceView();
        this.initAliVcPlayer();
        this.initCoverView();
    }

    /**
     * 【2】初始化SurfaceView
     */
    private void initSurfaceView() {
        mSurfaceView = new SurfaceView(getContext().getApplicationContext());
        this.addSubView(mSurfaceView);
        // These callbacks use mAliyunVodPlayer, which is assigned only after this method returns;
        // surface callbacks come once the view is attached to a window, by which time the
        // constructor has finished.
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                VcPlayerLog.d(TAG, " surfaceCreated = surfaceHolder = " + surfaceHolder);
                // Binds the player to the surface each time the surface is created again.
                mAliyunVodPlayer.setDisplay(surfaceHolder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
                // i is the pixel format; i1 and i2 are the new width and height in pixels.
                VcPlayerLog.d(TAG, " surfaceChanged surfaceHolder = " + surfaceHolder + " ,  width = " + i1 + " , height = " + i2);
                mAliyunVodPlayer.surfaceChanged();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                // Nothing is unbound here; the player keeps the old holder until the next
                // surfaceCreated hands it a new one.
                VcPlayerLog.d(TAG, " surfaceDestroyed = surfaceHolder = " + surfaceHolder);
            }
        });
    }

    /**
     * 【3】初始化播放器
     */
    private void initAliVcPlayer() {
        mAliyunVodPlayer = new AliyunVodPlayer(this.getContext());
        mAliyunVodPlayer.setOnFirstFrameStartListener(new IAliyunVodPlayer.OnFirstFrameStartListener() {
            @Override
            public void onFirstFrameStart() { }
        });
        // This listener replaces the one set just above. At the first frame it hides the cover and
        // then tells the outside listener, if one is set, so the cover stays up until real video
        // is shown.
        mAliyunVodPlayer.setOnFirstFrameStartListener(new IAliyunVodPlayer.OnFirstFrameStartListener() {
            @Override
            public void onFirstFrameStart() {
                mCoverView.setVisibility(GONE);
                if(mOutFirstFrameStartListener!=null) {
                    mOutFirstFrameStartListener.onFirstFrameStart();
                }
            }
        });
        // Binds the holder now as well; surfaceCreated binds it again once the surface really
        // exists.
        mAliyunVodPlayer.setDisplay(mSurfaceView.getHolder());
    }

    /**
     * 【4】初始化封面
     */
    private void initCoverView() {
        mCoverView = new ImageView(getContext());
        mCoverView.setId(R.id.custom_id_min);
        this.addSubView(mCoverView);
    }

    /**
     * 【5】设置封面
     */
    public void setCoverUri(String coverUri) {
        // A null or empty URI leaves the cover as it was, and after onDestroy mCoverView is null,
        // so nothing happens.
        if(mCoverView!=null && !TextUtils.isEmpty(coverUri)) {
            Glide.with(getContext().getApplicationContext()).load(coverUri).into(mCoverView);
            // If a video is already playing, the image is still loaded but stays hidden.
            mCoverView.setVisibility(this.isPlaying()? GONE : VISIBLE);
        }
    }

    /**
     * 【6】当前是否播放状态
     */
    public boolean isPlaying() {
        if(mAliyunVodPlayer!=null) {
            return mAliyunVodPlayer.isPlaying();
        }
        return false;
    }

    /**
     * 【7】设置播放源
     */
    public void setLocalSource(AliyunLocalSource localSource) {
        if(this.mAliyunVodPlayer == null) {
            return;
        }
        // Clearing first leaves at most one source field set; stopping first ends the current
        // playback before the new source is prepared.
        this.clearAllSource();
        this.stop();
        this.mAliyunLocalSource = localSource;
        // Preparing runs asynchronously, so start() takes effect only once the player reaches
        // Prepared, unless setAutoPlay(true) makes it start by itself.
        this.mAliyunVodPlayer.prepareAsync(localSource);
    }
    /**
     * 设置播放源：播放凭证
     */
    public void setAuthInfo(AliyunPlayAuth aliyunPlayAuth) {
        // Same order as setLocalSource: does nothing after onDestroy, and only the auth source is
        // held afterwards.
        if(this.mAliyunVodPlayer == null) {
            return;
        }
        this.clearAllSource();
        this.stop();
        this.mAliyunPlayAuth = aliyunPlayAuth;
        this.mAliyunVodPlayer.prepareAsync(aliyunPlayAuth);
    }

    private void clearAllSource() {
        this.mAliyunPlayAuth = null;
        this.mAliyunVidSts = null;
        this.mAliyunLocalSource = null;
    }

    /**
     * 【8】添加子View
     */
    private void addSubView(View childView) {
        this.addView(childView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 【9】设置首帧回调
     */
    private IAliyunVodPlayer.OnFirstFrameStartListener mOutFirstFrameStartListener = null;
    /**
     * Only one outside listener is held; a later call replaces it, and null removes it.
     */
    public void setOnFirstFrameStartListener(IAliyunVodPlayer.OnFirstFrameStartListener listener) {
        mOutFirstFrameStartListener = listener;
    }

    /**
     * 【10】获取AliyunVodPlayer
     */
    public AliyunVodPlayer getAliyunVodPlayer() {
        return mAliyunVodPlayer;
    }

    /**
     * 【11】设置视频填充模式
     */
    public void setVideoScalingMode(IAliyunVodPlayer.VideoScalingMode videoScalingMode) {
        if(mAliyunVodPlayer!=null) {
            mAliyunVodPlayer.setVideoScalingMode(videoScalingMode);
        }
    }

    /**
     * 【12】播放
     */
    public void start() {
        if(mAliyunVodPlayer == null) {
            return;
        }
        IAliyunVodPlayer.PlayerState playState = mAliyunVodPlayer.getPlayerState();
        // Starting is sent only from Paused or Prepared, or again while playing; any other state
        // leaves the player untouched.
        if(playState==IAliyunVodPlayer.PlayerState.Paused || playState==IAliyunVodPlayer.PlayerState.Prepared || mAliyunVodPlayer.isPlaying()) {
            mAliyunVodPlayer.start();
        }
    }

    /**
     * 【13】设置：准备完成后是否自动播放
     */
    public void setAutoPlay(boolean isAutoPlay) {
        if(mAliyunVodPlayer!=null) {
            mAliyunVodPlayer.setAutoPlay(isAutoPlay);
        }
    }

    /**
     * 【14】暂停
     */
    public void pause() {
        if(mAliyunVodPlayer == null) {
            return;
        }
        // Pause is sent only to a player that is started or playing, so pausing twice, or pausing
        // before any start, does nothing.
        if(mAliyunVodPlayer.getPlayerState()==IAliyunVodPlayer.PlayerState.Started || mAliyunVodPlayer.isPlaying()) {
            mAliyunVodPlayer.pause();
        }
    }

    /**
     * 【15】停止
     */
    private void stop() {
        if(mAliyunVodPlayer!=null) {
            mAliyunVodPlayer.stop();
        }
    }
    /**
     * Public twin of stop() for the page's onStop. Afterwards the player is stopped, so a later
     * onResume does nothing until a source is set again.
     */
    public void onStop() {
        if(mAliyunVodPlayer!=null) {
            mAliyunVodPlayer.stop();
        }
    }

    /**
     * Resumes playback after the page comes back; start() ignores a player that is stopped or
     * still preparing.
     */
    public void onResume() {
        this.start();
    }

    /**
     * 打开播放器的native日志
     */
    public void enableNativeLog() {
        if(mAliyunVodPlayer!=null) {
            mAliyunVodPlayer.enableNativeLog();
        }
    }

    /**
     * 【16】销毁
     */
    public void onDestroy() {
        // Stops before releasing, then nulls the fields, so each null-guarded method becomes a
        // no-op and getAliyunVodPlayer returns null; the view cannot play again after this.
        this.stop();
        if(mAliyunVodPlayer!=null) {
            mAliyunVodPlayer.release();
        }
        mSurfaceView = null;
        mCoverView = null;
        mAliyunVodPlayer = null;
    }
}
