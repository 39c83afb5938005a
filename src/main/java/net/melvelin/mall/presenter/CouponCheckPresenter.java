/*
 * Looks up a coupon code and checks it off through CouponCheckHttp, with this presenter as its
 * callback listener. setCodeDetail passes only the detail object of the reply to the view, while
 * setCodeCheck passes the whole CommonBean.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.ICouponCheckContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.CouponCodeBean;
import net.melvelin.mall.model.http.CouponCheckHttp;

public class CouponCheckPresenter extends ICouponCheckContract.Presenter implements ICouponCheckContract.Model {
    CouponCheckHttp mCouponCheckHttp = new CouponCheckHttp();

    @Override
    public void getCodeDetail(String code, String sn) {
        mCouponCheckHttp.setOnCallbackListener(this);
        // The code and sn values are sent as given, and the reply arrives in setCodeDetail.
        mCouponCheckHttp.getCodeDetail(getView(), this, code, sn);
    }

    @Override
    public void getCodeCheck(String id, int for_fee) {
        mCouponCheckHttp.setOnCallbackListener(this);
        // The check is made by id with the for_fee value passed through unchanged.
        mCouponCheckHttp.getCodeCheck(getView(), this, id, for_fee);
    }

    @Override
    public void setCodeDetail(CouponCodeBean couponCodeBean) {
        getView().setCodeDetail(couponCodeBean.getDetail());
    }

    @Override
    public void setCodeCheck(CommonBean commonBean) {
        getView().setCodeCheck(commonBean);
    }

}
