/*
 * Drives a coupon screen: a paged coupon list by status, line data for one coupon, a shop list,
 * and deleting a coupon. Every request registers this presenter as the callback listener before
 * delegating to CouponMineHttp, and each set method relays the matching response to the view. Only
 * the coupon list is paged, through the start offset that a refresh resets and each list response
 * advances.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.ICouponMineContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.CouponMineBean;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.model.http.CouponMineHttp;

/**
 * Coupon列表
 */

public class CouponMinePresenter extends ICouponMineContract.Presenter implements ICouponMineContract.Model {
    CouponMineHttp mCouponMineHttp = new CouponMineHttp();
    private int start = 0;
    private int size = 10;

    @Override
    public void getCouponMineData(boolean isRefresh, int status) {
        mCouponMineHttp.setOnCallbackListener(this);
        if (isRefresh) {
            this.start = 0;
        }
        mCouponMineHttp.setOnCallbackListener(this);
        mCouponMineHttp.getCouponMineData(getView(), this, start, size, status);
    }

    @Override
    public void getCouponLineData(String coupon_id, int status) {
        mCouponMineHttp.setOnCallbackListener(this);
        // Inverts status before sending: 0 becomes 1 and any other number becomes 0.
        mCouponMineHttp.getCouponLineData(getView(), this, coupon_id, status == 0 ? 1 : 0);
    }

    @Override
    public void getShopListData(boolean isRefresh) {
        mCouponMineHttp.setOnCallbackListener(this);
        mCouponMineHttp.getShopListData(getView(), this, isRefresh);
    }

    @Override
    public void getCouponDeleteData(String coupon_id) {
        mCouponMineHttp.setOnCallbackListener(this);
        mCouponMineHttp.getCouponDeleteData(getView(), this, coupon_id);
    }

    @Override
    public void setCouponMineData(CouponMineBean bean) {
        getView().finishRefresh();
        if (bean.getMore() == 0) {
            getView().finishLoadMore();
        }
        // Passes the offset this page was requested at, then replaces it with the response's
        // start; e.g. a refresh sends 0, the view gets 0, and a returned start of 10 is sent on
        // the next load-more.
        getView().setCouponMineData(bean.getListBeans(), start);
        start = bean.getStart();
    }

    @Override
    public void setFailure() {
        getView().finishRefresh();
    }

    @Override
    public void setCouponLineData(CommonBean bean) {
        getView().setCouponLineData(bean);
    }

    @Override
    public void setShopListData(ShopManageBean bean, boolean isRefresh) {
        getView().setShopListData(bean.getListBeans(), isRefresh);
    }

    @Override
    public void setCouponDeleteData(CommonBean bean) {
        getView().setCouponDeleteData(bean);
    }
}
