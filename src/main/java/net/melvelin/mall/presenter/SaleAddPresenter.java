/*
 * Checks phone and binding input before it sends a verification-code request or a bind request
 * through SaleAddHttp. Checking stops at the first empty field and shows a short toast for it. The
 * view's timer starts before the code request is sent, and bind results go straight back to the
 * view.
 */
package net.melvelin.mall.presenter;

import android.text.TextUtils;

import com.common.base.BaseApplication;
import com.common.utils.ToastUtil;

import net.melvelin.mall.contract.ISaleAddContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.http.SaleAddHttp;

public class SaleAddPresenter extends ISaleAddContract.Presenter implements ISaleAddContract.Model {

    SaleAddHttp mSaleAddHttp = new SaleAddHttp();

    @Override
    public void getCode(String phone) {
        if (isTrueData(phone)) {
            // The timer starts once the phone is non-empty, before any response arrives, not when
            // the request succeeds.
            getView().startTimer();
            mSaleAddHttp.setOnCallbackListener(this);
            mSaleAddHttp.getCode(getView(), this, phone);
        }
    }

    @Override
    public void getBindData(String name,String id, String phone, String code) {
        // id is forwarded without a check; only name, phone and code must be non-empty.
        if (isBindData(name, phone, code)) {
            mSaleAddHttp.setOnCallbackListener(this);
            mSaleAddHttp.getBindData(getView(), this, name,id,phone, code);
        }
    }

    /**
     * Checks name, then phone, then code, and reports only the first empty one; TextUtils.isEmpty
     * treats null and "" the same.
     */
    private boolean isBindData(String name, String phone, String code) {
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请输入名字");
            return false;
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请输入手机号码");
            return false;
        } else if (TextUtils.isEmpty(code)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请输入验证码");
            return false;
        }
        return true;
    }

    /**
     * Only tests that the phone is non-empty; its format is not checked here.
     */
    private boolean isTrueData(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请输入手机号码");
            return false;
        }
        return true;
    }

    @Override
    public void setBindData(CommonBean bean) {
        getView().setBindData(bean);
    }
}
