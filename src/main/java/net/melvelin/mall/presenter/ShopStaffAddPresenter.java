/*
 * Adds a staff member in two steps: asking for a verification code for a phone number, then
 * submitting name, role, phone and code. Before either request goes to the single ShopStaffAddHttp
 * instance, an overloaded isTrueData check runs. An empty field shows a toast and stops the
 * request. The submit result is passed to the view.
 */
package net.melvelin.mall.presenter;

import android.text.TextUtils;

import com.common.base.BaseApplication;
import com.common.utils.ToastUtil;

import net.melvelin.mall.contract.IShopStaffAddContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.http.ShopStaffAddHttp;

public class ShopStaffAddPresenter extends IShopStaffAddContract.Presenter implements IShopStaffAddContract.Model {
    @Override
    public void getCode(String phone_number) {
        // The countdown timer starts only after the phone number passes the check, and before the
        // request is sent. It therefore runs whatever the outcome of the request.
        if (isTrueData(phone_number)) {
            getView().startTimer();
            mShopStaffAddHttp.setOnCallbackListener(this);
            mShopStaffAddHttp.getCode(getView(), this, phone_number);
        }
    }

    @Override
    public void getStaffAddData(String username, String role_id, String phone_number, String code) {
        // Nothing is sent unless all four fields are non-empty.
        if (isTrueData(username, role_id, phone_number, code)) {
            mShopStaffAddHttp.setOnCallbackListener(this);
            mShopStaffAddHttp.getStaffAddData(getView(), this, username, role_id, phone_number, code);
        }
    }

    ShopStaffAddHttp mShopStaffAddHttp = new ShopStaffAddHttp();

    /**
     * Fields are checked in a fixed order: name, role, phone, code. Only the first empty one gets
     * a toast. TextUtils.isEmpty treats both null and "" as empty.
     */
    private boolean isTrueData(String username, String role_id, String phone_number, String code) {
        if (TextUtils.isEmpty(username)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请输入员工名字");
            return false;
        } else if (TextUtils.isEmpty(role_id)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "选择员工角色");
            return false;
        } else if (TextUtils.isEmpty(phone_number)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请输入手机号");
            return false;
        } else if (TextUtils.isEmpty(code)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请输入验证码");
            return false;
        }
        return true;
    }

    /**
     * The phone-only check used before asking for a code. It tests emptiness, not format.
     */
    private boolean isTrueData(String phone_number) {
        if (TextUtils.isEmpty(phone_number)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请输入手机号码");
            return false;
        }
        return true;
    }

    @Override
    public void setStaffAddData(CommonBean commonBean) {
        // The view receives the CommonBean and decides what a success or failure means.
        getView().setStaffAddData(commonBean);
    }
}
