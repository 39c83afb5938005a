/*
 * Validates login input, requests verification codes and logins, and loads zone info and the zone
 * list through LoginHttp. Input checks run first and show a short toast on the given Context, and
 * a failed check stops the request. Responses come back through getLoginBean, setZoneInfo and
 * setZoneList, which hand them to the view.
 */
package net.melvelin.mall.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.common.utils.ToastUtil;

import net.melvelin.mall.contract.ILoginContract;
import net.melvelin.mall.model.bean.LoginBean;
import net.melvelin.mall.model.bean.ZoneInfoBean;
import net.melvelin.mall.model.http.LoginHttp;

/**
 * 登录
 */

public class LoginPresenter extends ILoginContract.Presenter implements ILoginContract.Model {

    LoginHttp mLoginHttp = new LoginHttp();

    @Override
    public void getCode(Context context, String phone) {
        // The view's timer starts only after the phone passes the check, and before the code
        // request is sent.
        if (isCodeData(context, phone)) {
            getView().startTimer();
            mLoginHttp.getCode(getView(), this, phone);
        }
    }

    public boolean isCodeData(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort(context, "请输入您的手机号码");
            return false;
        } else {
            // Only length is checked: any non-empty string of exactly 11 characters passes, while
            // 10 or 12 characters fail.
            if (phone.length() != 11) {
                ToastUtil.showShort(context, "请输入正确的手机号码");
                return false;
            }
        }
        return true;
    }

    @Override
    public void getLogin(Context context, String phone, String verifyCode) {
        if (isTrueData(context, phone, verifyCode)) {
            mLoginHttp.setOnCallbackListener(this);
            mLoginHttp.getLogin(getView(), this, phone, verifyCode);
        }
    }

    @Override
    public void getZoneInfo() {
        mLoginHttp.setOnCallbackListener(this);
        mLoginHttp.getZoneInfo(getView(), this);
    }

    @Override
    public void getZoneList() {
        mLoginHttp.setOnCallbackListener(this);
        mLoginHttp.getZoneList(getView(), this);
    }

    /**
     * Checks that phone and code are non-empty, phone first; unlike isCodeData it does not check
     * the phone's length.
     */
    private boolean isTrueData(Context context, String phone, String verifyCode) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort(context, "请输入您的手机号码");
            return false;
        } else {
            if (TextUtils.isEmpty(verifyCode)) {
                ToastUtil.showShort(context, "请输入验证码");
                return false;
            }

        }
        return true;
    }

    @Override
    public void getLoginBean(LoginBean bean) {
        getView().setLoginData(bean);
    }

    @Override
    public void setZoneInfo(ZoneInfoBean bean) {
        getView().setZoneInfo(bean);
        getView().hideProgress();
    }

    @Override
    public void setZoneList(ZoneInfoBean bean) {
        getView().setZoneList(bean);
    }
}
