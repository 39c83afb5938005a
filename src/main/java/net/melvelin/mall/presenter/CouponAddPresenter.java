/*
 * Creates a coupon after validating the form fields, and also loads the merchant's shops and
 * attaches a resource to a coupon, all through CouponAddHttp, which calls back into this
 * presenter. The create request is sent only when every check in isTrueData passes. Replies are
 * passed on to the view: the created coupon bean, the shop list, or a bare success signal for the
 * resource attach.
 */
package net.melvelin.mall.presenter;

import android.text.TextUtils;

import com.common.base.BaseApplication;
import com.common.utils.ToastUtil;

import net.melvelin.mall.contract.ICouponAddContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.CouponAddBean;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.model.http.CouponAddHttp;

public class CouponAddPresenter extends ICouponAddContract.Presenter implements ICouponAddContract.Model {
    CouponAddHttp mCouponAddHttp = new CouponAddHttp();
    @Override
    public void getCouponAddData(String shopId, String productName, String priceStr, String typeStr, String fullAmount, String perLimitBuy, String sellNum, String time, String beizhu) {
        // Validation shows its own toast on the first failure, and then nothing is sent.
        if (isTrueData(shopId, productName, priceStr, typeStr, fullAmount, perLimitBuy, sellNum, time)) {
            mCouponAddHttp.setOnCallbackListener(this);
            // Besides the form values, two fixed "1" strings are sent, one after productName and
            // one after sellNum.
            mCouponAddHttp.getCouponAddData(getView(), this, shopId, productName,"1", priceStr,typeStr, fullAmount, perLimitBuy, sellNum,"1", time, beizhu);
        }
    }

    @Override
    public void getShopManage() {
        mCouponAddHttp.setOnCallbackListener(this);
        mCouponAddHttp.getShopManage(getView(), this);
    }

    @Override
    public void getResourceAppend(int couponId, int type, int checkStatus) {
        mCouponAddHttp.setOnCallbackListener(this);
        mCouponAddHttp.getResourceAppend(getView(), this, couponId, type, checkStatus);
    }

    /**
     * Runs the checks in field order and returns at the first failure with one toast, so the user
     * sees a single prompt at a time; shopId is passed in but never checked. An empty string and a
     * non-numeric one get the same prompt, because the NumberFormatException is caught and
     * reported that way.
     */
    private boolean isTrueData(String shopId, String productName, String priceStr, String typeStr, String fullAmount, String perLimitBuy, String sellNum, String time) {
        if (TextUtils.isEmpty(productName)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请输入名称");
            return false;
        }
        if (TextUtils.isEmpty(priceStr)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请输入价值");
            return false;
        }
        try {
            // The value must parse as a number other than zero: "0.00" parses to 0.0 and is
            // rejected, while "abc" throws and is caught below.
            if (Double.parseDouble(priceStr) == 0) {
                ToastUtil.showShort(BaseApplication.getInstance(), "价值不能为0");
                return false;
            }
        } catch (NumberFormatException e) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请输入价值");
            return false;
        }
        if (TextUtils.isEmpty(typeStr)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请输入售价");
            return false;
        }
        if (TextUtils.isEmpty(fullAmount)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请输入满多少金额可用");
            return false;
        }
        if (TextUtils.isEmpty(perLimitBuy)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请输入每人限领张数");
            return false;
        }
        try {
            // The per-person limit must be a whole number other than 0, so "1.5" fails to parse
            // and gets the empty-field prompt.
            if (Integer.parseInt(perLimitBuy) == 0) {
                ToastUtil.showShort(BaseApplication.getInstance(), "限领张数不能为0");
                return false;
            }
        } catch (NumberFormatException e) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请输入每人限领张数");
            return false;
        }
        if (TextUtils.isEmpty(sellNum)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请输入投放数量");
            return false;
        }
        try {
            // The issued quantity follows the same rule: "0" is rejected, and "10" passes.
            if (Integer.parseInt(sellNum) == 0) {
                ToastUtil.showShort(BaseApplication.getInstance(), "投放数量不能为0");
                return false;
            }
        } catch (NumberFormatException e) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请输入投放数量");
            return false;
        }
        if (TextUtils.isEmpty(time)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请选择过期时间");
            return false;
        }
        // time is read as epoch milliseconds and must not be earlier than the current clock, so a
        // value one second in the past fails.
        if(Long.parseLong(time)<System.currentTimeMillis()){
            ToastUtil.showShort(BaseApplication.getInstance(), "过期时间不能小于当前时间");
            return false;
        }

        return true;
    }

    @Override
    public void setCouponAddData(CouponAddBean couponAddBean) {
        getView().setCouponAddData(couponAddBean);
    }

    @Override
    public void setShopManage(ShopManageBean shopManageBean) {
        getView().setShopManage(shopManageBean.getListBeans());
    }

    @Override
    public void setResourceAppend(CommonBean commonBean) {
        // Only success is reported to the view, and the CommonBean's content is not passed on.
        getView().setBindSuccess();
    }

}
