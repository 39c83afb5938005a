/*
 * Checks and submits a shop discount setting, and loads an existing promotion by id, through
 * ShopDiscountSetHttp. Checking runs in a fixed order and stops with a toast at the first rule
 * that fails. Only input that passes is sent, with its values still as strings. Responses for the
 * setting, the promotion detail and an update go straight to the view.
 */
package net.melvelin.mall.presenter;

import android.text.TextUtils;

import com.common.base.BaseApplication;
import com.common.utils.ToastUtil;

import net.melvelin.mall.contract.IShopDiscountSetContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ShopDisCountSetBean;
import net.melvelin.mall.model.bean.ShopDisProDetailBean;
import net.melvelin.mall.model.http.ShopDiscountSetHttp;

public class ShopDiscountSetPresenter extends IShopDiscountSetContract.Presenter implements IShopDiscountSetContract.Model {

    ShopDiscountSetHttp mShopDiscountSetHttp = new ShopDiscountSetHttp();

    @Override
    public void getDiscountSetData(String shopId,int type, String time_start, String time_end, String discount_money, String maxnum,int id) {
        // shopId, type and id are forwarded without any check.
        if (isTrueData( time_start, time_end, discount_money, maxnum)) {
            mShopDiscountSetHttp.setOnCallbackListener(this);
            mShopDiscountSetHttp.getDiscountSetData(getView(), this, shopId,type, time_start, time_end, discount_money, maxnum,id);
        }
    }

    @Override
    public void getDisProData(int id) {
        mShopDiscountSetHttp.setOnCallbackListener(this);
        mShopDiscountSetHttp.getDisProData(getView(), this,id);
    }

    /**
     * The time strings are parsed as longs and compared with System.currentTimeMillis(), so they
     * hold millisecond timestamps, and each is parsed only after its empty check. For example, a
     * start 1000 ms before now fails the third rule, while an end equal to the start passes, since
     * only end < start is rejected. Amount and max count are then checked only for being empty.
     */
    private boolean isTrueData(String time_start, String time_end, String discount_money, String maxnum) {
        if (TextUtils.isEmpty(time_start)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请选择开始时间");
            return false;
        } else if (TextUtils.isEmpty(time_end)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请设置结束时间");
            return false;
        } else if (Long.parseLong(time_start) < System.currentTimeMillis()) {
            ToastUtil.showShort(BaseApplication.getInstance(), "开始时间不能小于当前时间");
            return false;
        } else if (Long.parseLong(time_end) < Long.parseLong(time_start)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "结束时间不能小于开始时间");
            return false;
        } else if (TextUtils.isEmpty(discount_money)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请输入折扣金额");
            return false;
        } else if (TextUtils.isEmpty(maxnum)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请输入最大参与人数");
            return false;
        }
        return true;
    }

    @Override
    public void setDiscountSetData(ShopDisCountSetBean bean) {
        getView().setDiscountSetData(bean);
    }

    @Override
    public void setDisProData(ShopDisProDetailBean bean) {
        // Only the promotion part of the detail reaches the view.
        getView().setDisProData(bean.getPromotion());
    }

    @Override
    public void setDiscountUpdateData(CommonBean bean) {
        getView().setDiscountUpdateData(bean);
    }
}
