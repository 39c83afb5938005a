/*
 * Asks the user to confirm logging out. Cancel just closes the screen. Confirm calls the logout
 * endpoint and, on status 1, clears local login state, logs out of NIM and restarts LoginActivity
 * in a new, cleared task. A network error shows a toast. Any other status does nothing visible.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.common.base.BaseApplication;
import com.common.base.BaseResponse;
import com.common.utils.ToastUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.melvelin.mall.R;
import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.base.BaseCommonActivity;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.utils.CommonUtils;

public class LoginOutActivity extends BaseCommonActivity {

    /**
     * The buttons are wired by the binding class, so initView needs no setup.
     */
    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;

            case R.id.btn_confirm:
                getLoginOut();
                break;
        }
    }

    private void getLoginOut() {
        // The request runs on the io scheduler, and the callbacks run on the main thread, where
        // starting an activity is allowed.
        RetrofitClient.getService().getLoginOut().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<CommonBean>>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResponse<CommonBean> value) {
                // Only status 1 counts as success. Any other status leaves the screen open without
                // a message.
                if (value.getStatus() == 1) {
                    setSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShort(BaseApplication.getInstance(), "退出登录失败，请稍后重试");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void setSuccess() {
        //登出操作
        CommonUtils.loginOut(BaseApplication.getInstance());
        NIMClient.getService(AuthService.class).logout();
        // NEW_TASK combined with CLEAR_TASK removes every activity in the task, this one included,
        // so back cannot return to a logged-in screen.
        startActivity(new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_login_out;
    }
}
