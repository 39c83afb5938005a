/*
 * Loads one coupon's detail and its line data through CouponDetailHttp and hands each response to
 * the view. Each request first registers this presenter as the callback listener, and the set
 * methods relay what comes back.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.ICouponDetailContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.CouponDetailBean;
import net.melvelin.mall.model.http.CouponDetailHttp;

/**
 * Coupon详情
 */

public class CouponDetailPresenter extends ICouponDetailContract.Presenter implements ICouponDetailContract.Model {
    CouponDetailHttp mCouponDetailHttp = new CouponDetailHttp();

    @Override
    public void getCouponDetail(String coupon_id) {
        mCouponDetailHttp.setOnCallbackListener(this);
        mCouponDetailHttp.getCouponDetail(getView(), this, coupon_id);
    }

    @Override
    public void getCouponLineData(String coupon_id, String status) {
        mCouponDetailHttp.setOnCallbackListener(this);
        // Inverts status before sending: the string "0" becomes 1, and any other value, null
        // included, becomes 0.
        mCouponDetailHttp.getCouponLineData(getView(), this, coupon_id, "0".equals(status) ? 1 : 0);
    }

    @Override
    public void setCouponDetail(CouponDetailBean bean) {
        getView().setCouponDetail(bean.getCoupon());
    }

    @Override
    public void setCouponLineData(CommonBean bean) {
        getView().setCouponLineData(bean);
    }

}
