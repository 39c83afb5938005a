/*
 * Acts as the launch screen and routes the user by stored login and authorization state. As task
 * root, a missing token leads to LoginActivity after 500 ms. With a token it asks the server for
 * the auth status, stores it as "chainStatus", and sends statuses "0" to "2" to
 * CompanyAuthActivity; status "3" goes to MainActivity after 500 ms. When not task root, a launch
 * carrying notification content goes through only for a stored status "3", and any other launch
 * just closes. Delayed steps run through a main-thread Handler keyed by message codes.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.common.base.BaseResponse;
import com.common.utils.PreferencesUtils;
import com.common.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;

import net.melvelin.mall.R;
import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.base.BaseCommonActivity;
import net.melvelin.mall.base.ZzzApplication;
import net.melvelin.mall.model.bean.ChainBean;
import net.melvelin.mall.model.bean.ChainDetailBean;

/**
 * 启动页
 */
public class SplashActivity extends BaseCommonActivity {

    /**
     * Pause in milliseconds before moving on to login or home.
     */
    private static final long SPLASH_DELAY_MILLIS = 500;

    private static final int GO_HOME = 1000;
    private static final int GO_GUIDE = 1001;
    private static final int GO_LOGIN = 1002;
    /**
     * 1 lets inSplashData proceed; onCreate sets 0 only on a path that finishes without calling
     * it.
     */
    private int flag = 1;
    /**
     * Created on the main thread, so delayed messages run there; GO_GUIDE reaches an empty method.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GO_HOME:
                    goHome();
                    break;
                case GO_GUIDE:
                    goGuide();
                    break;
                case GO_LOGIN:
                    getLogin();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this is not the task root, another activity of the task already sits below, so only
        // a notification launch is passed on.
        if (!isTaskRoot()) {
            if(getIntent().hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")){
                // Relies on the status saved by an earlier launch instead of asking the server
                // again.
                if("3".equals(PreferencesUtils.getString(SplashActivity.this,"chainStatus"))){
                    goHome();
                }else {
                    ToastUtil.showShort(SplashActivity.this,"您还没通过认证！");
                    finish();
                }
            }else {
                flag = 0;
                finish();
            }
        }else {
            inSplashData();
        }
    }
    private void inSplashData(){
        if(flag == 1) {
            // An empty or missing token sends the user to login after the delay; otherwise the
            // server is asked for the auth status.
            if (TextUtils.isEmpty(PreferencesUtils.getString(this, "token"))) {
                mHandler.sendEmptyMessageDelayed(GO_LOGIN, SPLASH_DELAY_MILLIS);
            } else {
                checkAuthData();
            }
        }
    }

    /**
     * 验证是否有认证信息
     */
    private void checkAuthData(){
        RetrofitClient.getService().getCheckAuthData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<ChainDetailBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<ChainDetailBean> value) {
                // Status 1 means the check succeeded; any other status, like a network error,
                // makes the application relogin.
                if(value.getStatus() == 1){
                    setCheckAuthData(value.getData().getChain());

                }else {
                    ((ZzzApplication) getApplication()).relogin();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // relogin is wrapped so a failure inside it is only logged and does not crash the
                // splash screen.
                try {
                    ((ZzzApplication) getApplication()).relogin();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
    private void getLogin(){
        startActivity(new Intent(this,LoginActivity.class));
        finish();
    }
    private void goHome() {
        Intent intent = getIntent();
        // If no launching Intent is available, the screen goes straight to MainActivity.
        if(intent == null){
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }else {
            if(intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")){
                parseNotifyIntent(intent);
            }else {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        }
    }

    private void goGuide() {

    }
    /**
     * Passes the first notification message on to MainActivity under the same extra key; a null
     * list becomes a null extra, and extra messages beyond the first are dropped.
     */
    private void parseNotifyIntent(Intent intent) {
        ArrayList messages = (ArrayList) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        if (messages == null || messages.size() > 1) {
            startActivity(new Intent(SplashActivity.this,
                    MainActivity.class).putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", messages == null ? null : (Serializable) messages.get(0)));
            finish();
        } else {
            startActivity(new Intent(SplashActivity.this, MainActivity.class)
                    .putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", (Serializable) messages.get(0)));
            finish();
        }
    }

    /**
     * 设置认证状态
     */
    private void setCheckAuthData(ChainBean data){
        // Saved before branching so a later notification launch can check it in onCreate.
        PreferencesUtils.putString(this,"chainStatus",data.getChainStatus());
        // Example: "1" opens CompanyAuthActivity with that status and closes; a value outside "0"
        // to "3" matches no case and the screen stays open.
        switch (data.getChainStatus()){
            case "0":
                startActivity(new Intent(this,CompanyAuthActivity.class)
                        .putExtra("chainStatus",data.getChainStatus()));
                finish();
                break;
            case "1":
                startActivity(new Intent(this,CompanyAuthActivity.class)
                        .putExtra("chainStatus",data.getChainStatus()));
                finish();
                break;
            case "2":
                startActivity(new Intent(this,CompanyAuthActivity.class)
                        .putExtra("chainStatus",data.getChainStatus()));
                finish();
                break;
            case "3":
                // Only status "3" reaches home, after the same delay used for login.
                mHandler.sendEmptyMessageDelayed(GO_HOME, SPLASH_DELAY_MILLIS);
                break;
        }
    }
}
