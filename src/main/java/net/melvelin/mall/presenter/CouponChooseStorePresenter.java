/*
 * Pages through the stores a coupon can be assigned to, using CouponChooseStoreHttp with this
 * presenter as its listener. start holds the next page offset: a refresh sets it to 0, and each
 * reply moves it to the server's reported start.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.ICouponChooseStoreContract;
import net.melvelin.mall.model.bean.CouponChooseStoreBean;
import net.melvelin.mall.model.http.CouponChooseStoreHttp;

public class CouponChooseStorePresenter extends ICouponChooseStoreContract.Presenter implements ICouponChooseStoreContract.Model {
    CouponChooseStoreHttp mCouponChooseStoreHttp=new CouponChooseStoreHttp();
    private int start = 0;
    private int size = 10;

    @Override
    public void getCouponChooseStoreData(boolean isRefresh) {
        mCouponChooseStoreHttp.setOnCallbackListener(this);
        if (isRefresh) {
            start = 0;
        }
        mCouponChooseStoreHttp.setOnCallbackListener(this);
        mCouponChooseStoreHttp.getCouponChooseStoreData(getView(), this, start, size);
    }

    @Override
    public void setCouponChooseStoreData(CouponChooseStoreBean couponChooseStoreBean) {
        getView().finishRefresh();
        // A more value of 0 closes load-more, so the view stops asking for further pages.
        if (couponChooseStoreBean.getMore() == 0) {
            getView().finishLoadMore();
        }
        // The view gets the offset this page was requested at, for example 0 on a refresh, before
        // start advances.
        getView().setCouponChooseStoreData(couponChooseStoreBean.getListBeans(), start);
        start = couponChooseStoreBean.getStart();
    }

    @Override
    public void setFailure() {
        // A failure only ends the refresh and leaves start as it was.
        getView().finishRefresh();
    }
}
