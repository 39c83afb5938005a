/*
 * Pages through a shop's single-product list and toggles an item's shelf state. Both get methods
 * register this presenter as the listener on one ShopProductOneManageHttp instance before calling
 * it. The list callback passes each page and its offset to the view, then stores the server's
 * start for the next load. A refresh resets that offset to 0.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IShopProductOneManageContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ShopProductOneManageBean;
import net.melvelin.mall.model.http.ShopProductOneManageHttp;

public class ShopProductOneManagePresenter extends IShopProductOneManageContract.Presenter implements IShopProductOneManageContract.Model {
    @Override
    public void getShopProductOneManageData(boolean isRefresh, int venderShopId) {
        mShopProductOneManageHttp.setOnCallbackListener(this);
        // Without a refresh, the request continues from the offset the last response set.
        if (isRefresh) {
            start = 0;
        }
        mShopProductOneManageHttp.setOnCallbackListener(this);
        mShopProductOneManageHttp.getShopProductOneManageData(getView(), this, start, size, venderShopId);
    }

    @Override
    public void getProLineData(int discountId, int shelfStatus) {
        mShopProductOneManageHttp.setOnCallbackListener(this);
        // Shelf state is inverted before sending: 0 sends 1, and any other value sends 0.
        mShopProductOneManageHttp.getProLineData(getView(), this, discountId, shelfStatus == 0 ? 1 : 0);
    }


    ShopProductOneManageHttp mShopProductOneManageHttp = new ShopProductOneManageHttp();

    @Override
    public void setShopProductOneManageData(ShopProductOneManageBean dataBean) {
        getView().finishRefresh();
        // A getMore() of 0 closes load-more because the server has no more pages.
        if (dataBean.getMore() == 0) {
            getView().finishLoadMore();
        }
        // The offset used for this page is passed first, and only then advanced.
        getView().setShopProductOneManageData(dataBean.getListBeans(), start);
        start = dataBean.getStart();
    }

    @Override
    public void setProLineData(CommonBean commonBean) {
        getView().setProLineData(commonBean);
    }


    @Override
    public void setFailure() {
        // A failure stops the refresh spinner and keeps start, so the same page is retried.
        getView().finishRefresh();
    }

    private int start = 0;
    private int size = 10;
}
