/*
 * Runs the phone-number and SMS-code login screen. Requests go through the presenter, and their
 * results come back through setZoneInfo, setZoneList and setLoginData. When the app flag is
 * "firm", the user must pick an enterprise from the zone list before logging in; the pick is saved
 * to preferences and AppConfig so it is restored next time. After login, chainStatus either sends
 * the user to company authentication or signs in to NIM, registers the push device and opens
 * MainActivity. A long press on the title switches between test and production and exits the
 * process.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.common.base.AppConfig;
import com.common.base.BaseApplication;
import com.common.base.BaseResponse;
import com.common.base.ViewManager;
import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.common.utils.KeyboardUtils;
import com.common.utils.PreferencesUtils;
import com.common.utils.ToastUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.tuo.customview.VerificationCodeView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.ILoginContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.LoginBean;
import net.melvelin.mall.model.bean.SelectBean;
import net.melvelin.mall.model.bean.ZoneInfoBean;
import net.melvelin.mall.presenter.LoginPresenter;
import net.melvelin.mall.utils.CommonUtils;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.utils.nimUtils.DemoCache;
import net.melvelin.mall.view.dialog.BigListDialog;
import net.melvelin.mall.view.dialog.TipDialog;
import net.melvelin.mall.view.widget.CountDownButton;

import org.greenrobot.eventbus.EventBus;

@CreatePresenterAnnotation(LoginPresenter.class)
public class LoginActivity extends CommonMvpActivity<ILoginContract.View, ILoginContract.Presenter> implements ILoginContract.View {

    @BindView(R.id.mTxtTitle)
    TextView mTxtTitle;
    @BindView(R.id.mEdtMobile)
    EditText mMEdtMobile;
    @BindView(R.id.mBtnSmsCode)
    CountDownButton mMBtnSmsCode;
    @BindView(R.id.mEdtSmsCode)
    VerificationCodeView mMEdtSmsCode;
    @BindView(R.id.mBtnLogin)
    Button mMBtnLogin;
    /**
     * Time of the last back press that showed the exit toast. Zero means no press yet, so the
     * first press always warns.
     */
    private long mExitTime = 0;
    /**
     * Filled only when the input handlers see an 11-character mobile number and a 6-character
     * code.
     */
    private String mContentSmsCode = "";
    /**
     * Agreement URL taken from the zone info response. While it is null, the protocol buttons do
     * nothing.
     */
    private String url;
    @BindView(R.id.tv_firm)
    TextView tv_firm;
    private String flag;
    private String select_firm_flag;
    private String select_frim_name;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Calls the same helper that LoginOutActivity runs after a successful logout, each time
        // this screen is created.
        CommonUtils.loginOut(this);
        flag = AppConfig.getAppFlag(this);
        // getAppFlag must not return null here, because equals is called on it.
        if (flag.equals("firm")) {
            // Restores the saved enterprise. The value may be missing or empty, and the login
            // button checks for both.
            select_firm_flag = PreferencesUtils.getString(LoginActivity.this, "SELECT_FIRM_FLAG");
            select_frim_name = PreferencesUtils.getString(LoginActivity.this, "SELECT_FIRM_NAME");
            tv_firm.setText(select_frim_name);
            tv_firm.setVisibility(View.VISIBLE);
        }
        EventBus.getDefault().unregister(this);
        // long press on the title toggles between test and production environment
        mTxtTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The default is true, so a fresh install counts as production. Confirming stores
                // the opposite value.
                boolean isProd = PreferencesUtils.getBoolean(LoginActivity.this, "isProd", true);
                DialogUtils.showTipDialog("您确定切换到"+(isProd ? "测试":"正式")+"环境？", getSupportFragmentManager(), new TipDialog.OnBtnClickListener() {
                    @Override
                    public void onConfirm(View v) {
                        PreferencesUtils.putBoolean(LoginActivity.this, "isProd" ,!isProd);
                        ToastUtil.showShort(BaseApplication.getInstance(), "环境切换成功，清除缓存后重开");
                        // Every activity is finished and the process exits, so the next launch
                        // starts fresh and reads the new "isProd" value.
                        ViewManager.getInstance().finishAllActivity();
                        System.exit(0);
                    }

                    @Override
                    public void onCancel(View v) {

                    }
                });
                // Returning true consumes the long press.
                return true;
            }
        });

        tv_firm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The zone list is fetched again on every tap. setZoneList receives the result and
                // opens the picker.
                getMvpPresenter().getZoneList();
            }
        });
    }

    @Override
    protected void initData() {
        mMEdtSmsCode.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Login is enabled only when the trimmed mobile number is exactly 11 characters
                // and the code is exactly 6. For example, 11 digits plus 5 code digits keeps the
                // button disabled.
                if (mMEdtMobile.getText().toString().trim().length() == 11 && mMEdtSmsCode.getInputContent().length() == 6) {
                    mContentSmsCode = mMEdtSmsCode.getInputContent();
                    mMBtnLogin.setEnabled(true);
                    mMBtnLogin.setBackgroundResource(R.drawable.shape_button_lightgray);
                    // The keyboard is hidden only when input completes, never when a digit is
                    // deleted.
                    KeyboardUtils.hideSoftInput(LoginActivity.this);
                } else {
                    mMBtnLogin.setEnabled(false);
                    mMBtnLogin.setBackgroundResource(R.drawable.shape_button_normal);
                }
            }

            @Override
            public void deleteContent() {
                // The same check runs on deletion, so removing a code digit disables the button
                // again. mContentSmsCode keeps its previous value.
                if (mMEdtMobile.getText().toString().trim().length() == 11 && mMEdtSmsCode.getInputContent().length() == 6) {
                    mContentSmsCode = mMEdtSmsCode.getInputContent();
                    mMBtnLogin.setEnabled(true);
                    mMBtnLogin.setBackgroundResource(R.drawable.shape_button_lightgray);
                } else {
                    mMBtnLogin.setEnabled(false);
                    mMBtnLogin.setBackgroundResource(R.drawable.shape_button_normal);
                }
            }
        });
        // Zone info is requested at start-up only to learn the agreement URL.
        getMvpPresenter().getZoneInfo();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void startTimer() {
        // The presenter calls this through the view contract to start the countdown on the code
        // button.
        mMBtnSmsCode.startTimer();
    }

    @OnClick({R.id.mImgExit, R.id.mBtnSmsCode, R.id.mBtnLogin, R.id.mBtnProtocol1, R.id.mBtnProtocol2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mImgExit:
                finish();
                break;
            case R.id.mBtnSmsCode:
                // The trimmed number is sent without a length check here.
                getMvpPresenter().getCode(LoginActivity.this, mMEdtMobile.getText().toString().trim());
                break;
            case R.id.mBtnLogin:
                // In the "firm" build, login is refused until an enterprise flag has been chosen
                // or restored.
                if (flag.equals("firm")) {
                    if (select_firm_flag == null || select_firm_flag.equals("")) {
                        ToastUtil.showShort(LoginActivity.this, "请选择企业");
                        return;
                    }
                }
                // Sends the code saved by the input listener, not the widget's current content.
                getMvpPresenter().getLogin(LoginActivity.this, mMEdtMobile.getText().toString().trim(), mContentSmsCode);
                break;
            case R.id.mBtnProtocol1:
                // Both protocol buttons open the same agreement URL.
                if (url != null) {
                    startActivity(new Intent(LoginActivity.this, AboutAgreeActivity.class).putExtra("webUrl", url));
                }
                break;
            case R.id.mBtnProtocol2:
                if (url != null) {
                    startActivity(new Intent(LoginActivity.this, AboutAgreeActivity.class).putExtra("webUrl", url));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setLoginData(LoginBean loginData) {
        if (loginData != null) {
            // The entered phone number is attached to the login result before it is stored through
            // loginIn.
            loginData.setPhoneNum(mMEdtMobile.getText().toString().trim());
            CommonUtils.loginIn(this, loginData);
            setCheckAuthData(loginData.getChainStatus());
        }
    }

    @Override
    public void setZoneInfo(ZoneInfoBean info) {
        if (info != null) {
            // getInfo() must be non-null whenever info itself is non-null.
            url = info.getInfo().getUserAgreementUrl();
        }
    }

    @Override
    public void setZoneList(ZoneInfoBean zoneList) {
        if (zoneList != null) {
            // A null or empty zone list opens no picker, so the tap appears to do nothing.
            if (zoneList.getZones() != null && zoneList.getZones().size() > 0) {
                List<SelectBean> enList = new ArrayList<>();
                for (ZoneInfoBean.InfoBean item : zoneList.getZones()) {
                    // The zone flag becomes the option id and the zone name becomes its label. The
                    // click handler reads them back under those roles.
                    enList.add(new SelectBean(item.getFlag(), item.getName()));
                }
                DialogUtils.showSingleBiglayout(this, "请选择企业", enList, new BigListDialog.OnItemClickCallback() {
                    @Override
                    public void onClick(View v, SelectBean message) {
                        select_firm_flag = message.getId();
                        select_frim_name = message.getDec();
                        tv_firm.setText(select_frim_name);
                        // The choice is saved under the same keys that initView reads, and it is
                        // also pushed into AppConfig.
                        PreferencesUtils.putString(LoginActivity.this, "SELECT_FIRM_FLAG", select_firm_flag);
                        PreferencesUtils.putString(LoginActivity.this, "SELECT_FIRM_NAME", select_frim_name);
                        AppConfig.setAppSelectFlag(select_firm_flag);
                    }
                });
            }
        }
    }

    /**
     * Routes by chain status. "0", "1" and "2" open CompanyAuthActivity with the status, and "3"
     * completes login. Any other value does nothing and leaves this screen open. A null status
     * throws NullPointerException at the switch.
     */
    public void setCheckAuthData(String chainStatus) {
        switch (chainStatus) {
            case "0":
            case "1":
            case "2":
                startActivity(new Intent(this, CompanyAuthActivity.class).putExtra("chainStatus", chainStatus));
                finish();
                break;
            case "3":
                // The NIM login runs asynchronously, using the id and token stored in preferences.
                // Only result code 200 caches the lower-cased account. The activity goes on
                // without waiting for it.
                NIMClient.getService(AuthService.class).login(new LoginInfo(PreferencesUtils.getString(this, "neteaseImUserId", ""), PreferencesUtils.getString(this, "neteasemToken", ""))).setCallback(new RequestCallbackWrapper<Object>() {

                    @Override
                    public void onResult(int code, Object result, Throwable exception) {
                        Log.i("test", "real login, code=" + code);
                        if (code == 200) {
                            DemoCache.setAccount(PreferencesUtils.getString(LoginActivity.this, "neteaseImUserId", "").toLowerCase());
                        }
                    }

                });
                // The result is set before finish so that the caller receives RESULT_OK.
                setResult(RESULT_OK);
                finish();
                // finish only schedules the close, so the device update and the start of
                // MainActivity still run afterwards.
                getUpdateDevice(PushServiceFactory.getCloudPushService().getDeviceId());
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                break;
        }
    }

    private void getUpdateDevice(String deviceId) {
        String channelId = CommonUtils.getChannelId(this);
        // Registers the push device id with the channel id and a fixed version string. Every
        // callback is empty, so the outcome is ignored.
        RetrofitClient.getService().getDeviceUpdate(deviceId, channelId, "1.0.1").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<CommonBean>>() {


            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<CommonBean> value) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two back presses within 2000 ms exit the app. For example, a press at 10000 ms warns,
        // and a press at 11500 ms (1500 ms later) exits. A press at 12500 ms (2500 ms later) would
        // warn again and reset the timer.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtil.showShort(LoginActivity.this, "再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            // The back key is consumed so that the default handling does not close the screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
