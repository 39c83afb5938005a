/*
 * Loads a shop list ten at a time through SaleShopHttp. A refresh resets the start offset to 0.
 * Each response closes the view's refresh, ends load-more when more is 0, and moves start to the
 * value in the bean; a failure only closes the refresh.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.ISaleShopContract;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.model.http.SaleShopHttp;

public class SaleShopPresenter extends ISaleShopContract.Presenter implements ISaleShopContract.Model {

    SaleShopHttp mSaleShopHttp = new SaleShopHttp();

    private int start = 0;
    private int size = 10;

    @Override
    public void getSaleShopData(boolean isRefresh) {
        mSaleShopHttp.setOnCallbackListener(this);
        if (isRefresh) {
            start = 0;
        }
        mSaleShopHttp.setOnCallbackListener(this);
        mSaleShopHttp.getSaleShopData(getView(),this, start, size);
    }

    @Override
    public void setSaleShopData(ShopManageBean bean) {
        getView().finishRefresh();
        if (bean.getMore() == 0) {
            getView().finishLoadMore();
        }
        getView().setSaleShopData(bean.getListBeans(), start);
        start = bean.getStart();
    }

    @Override
    public void setFailure() {
        getView().finishRefresh();
    }
}
