/*
 * Pages through receive records for one coupon_id, ten at a time, holding the next offset in
 * start. A refresh resets start to 0 before the request, and each response moves start to the
 * value the response carries.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.ICouponReceiveRecordContract;
import net.melvelin.mall.model.bean.CouponReceiveRecordBean;
import net.melvelin.mall.model.http.CouponReceiveRecordHttp;

/**
 * Coupon领取记录
 */

public class CouponReceiveRecordPresenter extends ICouponReceiveRecordContract.Presenter implements ICouponReceiveRecordContract.Model {
    CouponReceiveRecordHttp mCouponReceiveRecordHttp = new CouponReceiveRecordHttp();
    private int start = 0;
    private int size = 10;

    @Override
    public void getCouponReceiveRecordData(boolean isRefresh, String coupon_id) {
        mCouponReceiveRecordHttp.setOnCallbackListener(this);
        if (isRefresh) {
            this.start = 0;
        }
        mCouponReceiveRecordHttp.setOnCallbackListener(this);
        mCouponReceiveRecordHttp.getCouponReceiveRecordData(getView(), this, start, size, coupon_id);
    }

    @Override
    public void setCouponReceiveRecordData(CouponReceiveRecordBean bean) {
        getView().finishRefresh();
        if (bean.getMore() == 0) {
            getView().finishLoadMore();
        }
        getView().setCouponReceiveRecordData(bean.getListBeans(), start);
        start = bean.getStart();
    }

    /**
     * Only ends the refresh indicator; start stays unchanged, so the next call asks for the same
     * page again.
     */
    @Override
    public void setFailure() {
        getView().finishRefresh();
    }

}
