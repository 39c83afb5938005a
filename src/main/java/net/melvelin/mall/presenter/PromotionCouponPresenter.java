/*
 * Requests coupons through PromotionCouponHttp using the start and size fields, which begin at 0
 * and 5, plus the given type. The reply's items are forwarded to the view after the refresh
 * indicator stops.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IPromotionCouponContract;
import net.melvelin.mall.model.bean.CouponListBean;
import net.melvelin.mall.model.http.PromotionCouponHttp;

public class PromotionCouponPresenter extends IPromotionCouponContract.Presenter implements IPromotionCouponContract.Model {
    PromotionCouponHttp mPromotionCouponHttp = new PromotionCouponHttp();
    int start = 0;
    int size = 5;

    @Override
    public void getCouponData(boolean isFresh, int type) {
        mPromotionCouponHttp.setOnCallbackListener(this);
        mPromotionCouponHttp.getCouponData(getView(), this, start, size, type);
    }

    @Override
    public void setCouponData(CouponListBean bean) {
        getView().finishRefresh();
        getView().setCouponData(bean.getItems());
    }

    @Override
    public void setFailure() {
        // A failed request still stops the refresh indicator, so the list does not stay in its
        // loading state.
        getView().finishRefresh();
    }


}
