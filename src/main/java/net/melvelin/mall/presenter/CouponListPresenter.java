/*
 * Pages through a coupon list filtered by status, ten per request, keeping the next offset in
 * start between calls. A refresh resets start to 0, and each response hands its data to the view
 * with the offset it was requested at before start takes the value the response returns.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.ICouponListContract;
import net.melvelin.mall.model.bean.CouponListBean;
import net.melvelin.mall.model.http.CouponListHttp;

/**
 * Coupon列表
 */

public class CouponListPresenter extends ICouponListContract.Presenter implements ICouponListContract.Model {
    CouponListHttp mCouponListHttp = new CouponListHttp();
    private int start = 0;
    private int size = 10;

    @Override
    public void getCouponListData(boolean isRefresh, int status) {
        mCouponListHttp.setOnCallbackListener(this);
        if (isRefresh) {
            this.start = 0;
        }
        mCouponListHttp.setOnCallbackListener(this);
        mCouponListHttp.getCouponListData(getView(), this, start, size, status);
    }

    @Override
    public void setCouponListData(CouponListBean bean) {
        getView().finishRefresh();
        // A more value of 0 also ends the view's load-more state.
        if (bean.getMore() == 0) {
            getView().finishLoadMore();
        }
        getView().setCouponListData(bean, start);
        start = bean.getStart();
    }

    @Override
    public void setFailure() {
        getView().finishRefresh();
    }

}
