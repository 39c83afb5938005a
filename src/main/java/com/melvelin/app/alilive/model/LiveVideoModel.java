/*
 * Carries a status, data and error result as a plain value, and offers two static factories that
 * each build and configure a new streaming engine. The first is an Alibaba live pusher set for
 * 720p, 20 fps, a portrait, front-camera preview and bitrate control. The second is an Agora
 * RtcEngine set to broadcast 720p portrait video at 24 fps. The factories share no state with
 * instances. Each call returns a fresh engine that the caller holds.
 */
package com.melvelin.app.alilive.model;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.alivc.live.pusher.AlivcAudioAACProfileEnum;
import com.alivc.live.pusher.AlivcFpsEnum;
import com.alivc.live.pusher.AlivcLivePushCameraTypeEnum;
import com.alivc.live.pusher.AlivcLivePushConfig;
import com.alivc.live.pusher.AlivcLivePushError;
import com.alivc.live.pusher.AlivcLivePushErrorListener;
import com.alivc.live.pusher.AlivcLivePusher;
import com.alivc.live.pusher.AlivcPreviewDisplayMode;
import com.alivc.live.pusher.AlivcPreviewOrientationEnum;
import com.alivc.live.pusher.AlivcResolutionEnum;
import com.common.base.AppConfig;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoEncoderConfiguration;

public class LiveVideoModel {

    /**
     * agora appkey
     */
    public final static String AGORA_APPKEY_DEV = "YOUR_AGORA_APP_ID_DEV";
    public final static String AGORA_APPKEY_PROD = "YOUR_AGORA_APP_ID_PROD";

    /**
     * String status values meant to be compared against the status field: joined and offline.
     */
    public static String AGORA_STATUS_JOINED = "1";
    public static String AGORA_STATUS_OFFLINE = "2";

    private String status;
    private String data;
    private String errorCode;
    private String errorMsg;

    public LiveVideoModel(String status, String data) {
        // The two-argument form leaves errorCode and errorMsg null.
        this(status, data, null, null);
    }

    public LiveVideoModel(String status, String data, String errorCode, String errorMsg) {
        this.status = status;
        this.data = data;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }


    //////////////////////////////////////////////////////////////////////////////////// get & set

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }


    /**
     * 初始化 阿里 推流SDK
     */
    public static AlivcLivePusher initAliPusher(Activity activity) {

        // Every push setting is placed on the config before it is handed to init below.
        AlivcLivePushConfig push_config = new AlivcLivePushConfig();
        push_config.setEnableBitrateControl(true);//设置推流码控
        push_config.setFps(AlivcFpsEnum.FPS_20);// 设置推流帧率
        push_config.setAudioProfile(AlivcAudioAACProfileEnum.AAC_LC);//设置aac音频规格
        push_config.setResolution(AlivcResolutionEnum.RESOLUTION_720P);//设置分辨率

        push_config.setPreviewOrientation(AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT);// 设置预览方向为竖屏
        push_config.setPreviewDisplayMode(AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FILL); // 设置预览模式
        push_config.setCameraType(AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT); // 设置camera类型

        AlivcLivePusher mAlivcLivePusher = new AlivcLivePusher();//构造AlivcLivePusher对象以调用其方法
        // Passing the application context, not the activity, keeps the pusher from holding a
        // reference to the screen.
        mAlivcLivePusher.init(activity.getApplicationContext(), push_config);//初始化SDK
        mAlivcLivePusher.setLivePushErrorListener(new AlivcLivePushErrorListener() {
            @Override
            public void onSystemError(AlivcLivePusher alivcLivePusher, AlivcLivePushError alivcLivePushError) {

            }

            @Override
            public void onSDKError(AlivcLivePusher alivcLivePusher, AlivcLivePushError alivcLivePushError) {

            }
        });//注册推流错误回调
        // Returns the pusher initialized but not previewing or pushing; starting those is left to
        // the caller.
        return mAlivcLivePusher;
    }


    /**
     * 初始化 agora RtcEngine, 失败时返回 null
     */
    public static RtcEngine initAgoraPusher(Context context, IRtcEngineEventHandler event) {


        // Any exception from creation or setup is caught, printed and turned into a null return,
        // so callers must check for null before use.
        try {
            RtcEngine mRtcEngine = RtcEngine.create(context.getApplicationContext(), AppConfig.getAgoraKey(context), event);

            // The live-broadcasting profile together with the broadcaster role makes this client
            // publish its own stream rather than only receive.
            mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
            mRtcEngine.setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_BROADCASTER);

            //设置视频质量
            mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                    VideoEncoderConfiguration.VD_1280x720,
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24,
                    1000,
                    VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
            ));


            //启用视频模块。
            mRtcEngine.enableVideo();


            return mRtcEngine;
        } catch (Exception e) {
            // The stack trace is printed to standard output rather than to the Android log.
            System.out.println("【==== RtcEngine Exception ====】" + Log.getStackTraceString(e));
            return null;
        }

    }

}
