/*
 * Pages through a shop's coupon list, filtered by shop_id and status, ten at a time via
 * UnionShopSaleCouponHttp. A refresh resets the offset start to zero. Each reply gives the view
 * the data with the offset it was fetched at, then moves start to the server's value.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IUnionShopSaleCouponContract;
import net.melvelin.mall.model.bean.CouponListBean;
import net.melvelin.mall.model.http.UnionShopSaleCouponHttp;

public class UnionShopSaleCouponPresenter extends IUnionShopSaleCouponContract.Presenter implements IUnionShopSaleCouponContract.Model {

    UnionShopSaleCouponHttp mUnionShopSaleCouponHttp = new UnionShopSaleCouponHttp();
    private int start = 0;
    private int size = 10;

    @Override
    public void getCouponListData(boolean isRefresh, int shop_id, int status) {
        mUnionShopSaleCouponHttp.setOnCallbackListener(this);
        if (isRefresh == true) {
            start = 0;
        }
        mUnionShopSaleCouponHttp.setOnCallbackListener(this);
        mUnionShopSaleCouponHttp.getCouponListData(getView(), this, start, size, shop_id, status);
    }

    @Override
    public void setCouponListData(CouponListBean data) {
        getView().finishRefresh();
        if (data.getMore() == 0) {
            getView().finishLoadMore();
        }
        getView().setCouponListData(data, start);
        start = data.getStart();
    }

    /**
     * Only ends the refresh; start is kept, so the next load retries the same offset.
     */
    @Override
    public void setFailure() {
        getView().finishRefresh();
    }
}
