/*
 * Process start-up for the app. attachBaseContext installs MultiDex; onCreate then reads the
 * production flag and the saved vendor choice into AppConfig and registers Alibaba push plus the
 * Xiaomi, Huawei and Oppo channels. It next initializes the NetEase IM SDK, text-to-speech, ZXing,
 * Logger, TalkingData and sound playback. A successful push registration sends the device id to
 * the server. IM receive events become EventBus event 20001, and custom notifications go to
 * NimHandleUtil. relogin is the hook for an expired session and returns the user to LoginActivity.
 */
package net.melvelin.mall.base;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.HuaWeiRegister;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.alibaba.sdk.android.push.register.OppoRegister;
import com.common.base.AppConfig;
import com.common.base.BaseApplication;
import com.common.base.BaseResponse;
import com.common.base.ViewManager;
import com.common.event_bus.EventBusType;
import com.common.utils.PreferencesUtils;
import com.common.utils.ToastUtil;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.tendcloud.tenddata.TCAgent;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.utils.CommonUtils;
import net.melvelin.mall.utils.SoundUtils;
import net.melvelin.mall.utils.SystemTTS;
import net.melvelin.mall.utils.nimUtils.CustomAttachParser;
import net.melvelin.mall.utils.nimUtils.DemoCache;
import net.melvelin.mall.utils.nimUtils.NimDemoLocationProvider;
import net.melvelin.mall.utils.nimUtils.NimHandleUtil;
import net.melvelin.mall.utils.nimUtils.NimSDKOptionConfig;
import net.melvelin.mall.utils.nimUtils.SessionHelper;
import net.melvelin.mall.view.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;

public class ZzzApplication extends BaseApplication {

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex has to be installed here, before onCreate, so classes in secondary dex files
        // can be loaded by everything initialized later.
        super.attachBaseContext(base);
        // Google方案的64k问题解决的兼容性解决
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // When the isProd key was never stored, the default of true selects production.
        AppConfig.setProd(PreferencesUtils.getBoolean(this, "isProd", true));

        initFlag();


        // 初始化阿里推送
        initCloudChannel(this);
        initNetease();
        SystemTTS.getInstance(this);
        ZXingLibrary.initDisplayOpinion(this);
        //初始化Logger
        initLogger();

        //初始化TalkingData
        initTalkingData();

        //初始化声音
        SoundUtils.init(this);

    }

    /**
     * 读取保存的厂商选择标记
     */
    private void initFlag() {
        String selectFirm = PreferencesUtils.getString(this, "SELECT_FIRM_FLAG");
        // The saved vendor selection is applied only when the app flag is "firm" and the stored
        // value is non-null and non-empty; otherwise AppConfig's selection is left as it was.
        if (AppConfig.getAppFlag(this).equals("firm")
                && selectFirm != null && !selectFirm.equals("")) {
            AppConfig.setAppSelectFlag(selectFirm);
        }
    }

    private void initTalkingData() {
        // 初始化统计
        TCAgent.LOG_ON = true;
        TCAgent.init(getApplicationContext());
        TCAgent.setReportUncaughtExceptions(true);
    }

    /**
     * Runs when the session expires. It shows a toast, clears the local login and logs out of NIM,
     * then opens LoginActivity, with a 100 ms delay on the UI thread, unless the login screen is
     * already on top.
     */
    @Override
    public void relogin() {
        getUIThreadHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked when the delayed task runs, not when it is posted; if the login screen
                // is already current, no toast, logout or navigation happens.
                if (!(ViewManager.getInstance().currentActivity() instanceof LoginActivity)) {
                    ToastUtil.showShort(ZzzApplication.this, "登录已过期，请重新登录");
                    CommonUtils.loginOut(BaseApplication.getInstance());
                    NIMClient.getService(AuthService.class).logout();
                    // NEW_TASK is required to start an activity from the application context, and
                    // CLEAR_TASK drops the existing back stack so the logged-in screens cannot be
                    // returned to.
                    Intent intent = new Intent(getInstance(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            }
        }, 100);
    }

    /**
     * 初始化云推送通道
     */
    private void initCloudChannel(Context applicationContext) {
        // 创建notificaitonChannel
        createNotificationChannel("dispatch", "通知", NotificationManager.IMPORTANCE_HIGH);
        PushServiceFactory.init(applicationContext);
        final CloudPushService pushService = PushServiceFactory.getCloudPushService();
        // On success the push device id is forwarded to the server through getUpdateDevice; on
        // failure the error code and message are only logged.
        pushService.register(applicationContext, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.d("aliPush", "init cloudchannel success");
                Log.d("aliPush","deviceId:" + pushService.getDeviceId());
                getUpdateDevice(pushService.getDeviceId());

            }
            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.d("aliPush","init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
        // The vendor channels are registered after the Alibaba service, with the Xiaomi and Oppo
        // credentials read from AppConfig.
        MiPushRegister.register(applicationContext, AppConfig.getXiaoMiID(this), AppConfig.getXiaoMiKey(this));
        HuaWeiRegister.register(applicationContext);
        OppoRegister.register(applicationContext, AppConfig.getOppoKey(this), AppConfig.getOpppSecret(this));
    }

    /**
     * 网易SDK
     */
    private void initNetease() {
        // SDK初始化（启动后台服务，若已经存在用户登录信息， SDK 将完成自动登录）
        DemoCache.setContext(this);
        // Initialization runs in every process of the app, using the stored login info and SDK
        // options; the block below is limited to the main process.
        NIMClient.init(this, NimHandleUtil.getLoginInfo(this), NimSDKOptionConfig.getSDKOptions(this));

        // Application.onCreate runs once per app process, so this guard keeps UI kit setup and the
        // observers below from being registered in the SDK's other processes.
        if (NIMUtil.isMainProcess(this)) {
            // 注意：以下操作必须在主进程中进行
            // 1、UI相关初始化操作
            // 2、相关Service调用
            NIMClient.toggleNotification(true);
            NimUIKit.init(this);

            NimUIKit.setLocationProvider(new NimDemoLocationProvider());
            // 会话窗口的定制初始化。
            SessionHelper.init();

            // 监听收到消息广播
            MsgServiceObserve msgServiceObserve = NIMClient.getService(MsgServiceObserve.class);
            msgServiceObserve.observeReceiveMessage(new Observer<List<IMMessage>>() {
                @Override
                public void onEvent(List<IMMessage> imMessages) {
                    // Each batch of received messages posts a single event with code 20001,
                    // whatever the batch size; the messages themselves are not passed on.
                    EventBus.getDefault().post(new EventBusType(20001));
                }
            }, true);
            MsgServiceObserve observe = NIMClient.getService(MsgServiceObserve.class);
            observe.observeCustomNotification(new Observer<CustomNotification>() {
                @Override
                public void onEvent(CustomNotification customNotification) {
                    // Custom notifications are not put on EventBus but handled directly by
                    // NimHandleUtil.
                    NimHandleUtil.handleNotification(customNotification);
                }
            }, true);

            //注册自定义消息解析器
            NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        }
    }

    /**
     * 初始化log
     */
    private void initLogger() {
        // The first adapter prints through the pretty format strategy with the global tag
        // "Logger".
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .tag("Logger")        // (Optional) Global tag for every log. Default PRETTY_LOGGER
                .build();
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy));

        // This second adapter's isLoggable always returns false, so it prints nothing; all visible
        // output comes from the first adapter.
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return false;
            }
        });
    }

    private void createNotificationChannel(String channelId, String channelName, int importance) {
        // Notification channels exist only from Android 8.0 (API 26) on; on older versions this
        // method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
    }

    private void getUpdateDevice(final String deviceId) {
        final String channel = CommonUtils.getChannelId(this);
        // Sends the push device id with the app's channel id and the fixed version string "1.0.1".
        // The request runs on the io scheduler and its callbacks on the main thread; every
        // callback is empty, so the response and any error leave no effect.
        RetrofitClient.getService().getDeviceUpdate(deviceId, channel, "1.0.1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<BaseResponse<CommonBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<CommonBean> data) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
