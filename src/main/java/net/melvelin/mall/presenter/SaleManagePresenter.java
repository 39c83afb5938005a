/*
 * Drives a paged list and two lookups, available shops and the info for one id, through
 * SaleManageHttp. Each request first registers this presenter as the callback listener. List
 * responses close the view's refresh, end load-more when no pages remain, and move the shared
 * start offset.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.ISaleManageContract;
import net.melvelin.mall.model.bean.SaleInfoBean;
import net.melvelin.mall.model.bean.SaleManageBean;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.model.http.SaleManageHttp;

public class SaleManagePresenter extends ISaleManageContract.Presenter implements ISaleManageContract.Model {

    SaleManageHttp mSaleManageHttp = new SaleManageHttp();

    private int start = 0;
    private int size = 10;

    @Override
    public void getSaleManageData(boolean isRefresh, int type) {
        mSaleManageHttp.setOnCallbackListener(this);
        // A refresh restarts from offset 0; otherwise start keeps the offset stored by the last
        // response, and size stays 10.
        if (isRefresh) {
            start = 0;
        }
        mSaleManageHttp.setOnCallbackListener(this);
        mSaleManageHttp.getSaleManageData(getView(),this, start, size, type);
    }

    @Override
    public void getShopAvailable() {
        mSaleManageHttp.setOnCallbackListener(this);
        mSaleManageHttp.getShopAvailable(getView(),this);
    }

    @Override
    public void getSaleInfoData(int id) {
        mSaleManageHttp.setOnCallbackListener(this);
        mSaleManageHttp.getSaleInfoData(getView(),this, id);
    }

    @Override
    public void setSaleManageData(SaleManageBean bean) {
        getView().finishRefresh();
        if (bean.getMore() == 0) {
            getView().finishLoadMore();
        }
        // The view gets the offset this page was requested at, then start takes the value the
        // response carries for the next request.
        getView().setSaleManageData(bean.getListBeans(), start);
        start = bean.getStart();
    }

    @Override
    public void setFailure() {
        getView().finishRefresh();
    }

    @Override
    public void setShopAvailable(ShopManageBean bean) {
        getView().setShopAvailable(bean.getListBeans());
    }

    @Override
    public void setSaleInfoData(SaleInfoBean bean) {
        getView().setSaleInfoData(bean.getInfo());
    }
}
