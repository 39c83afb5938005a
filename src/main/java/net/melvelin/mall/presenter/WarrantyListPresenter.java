/*
 * Loads a paged warranty list filtered by status, plus the shop list, through WarrantyListHttp.
 * The list keeps its offset in start, which is zeroed on refresh and set to the reply's start
 * after the view receives the page. The shop request passes isRefresh to the HTTP layer, which
 * hands it back in setShopListData so the view knows which kind of load it was.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IWarrantyListContract;
import net.melvelin.mall.model.bean.OrderManageBean;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.model.http.WarrantyListHttp;

public class WarrantyListPresenter extends IWarrantyListContract.Presenter implements IWarrantyListContract.Model {

    WarrantyListHttp mWarrantyListHttp = new WarrantyListHttp();
    private int start = 0;
    private int size = 10;

    @Override
    public void getWarrantyListData(boolean isRefresh, int status) {
        if (isRefresh == true) {
            start = 0;
        }
        mWarrantyListHttp.setOnCallbackListener(this);
        // Note the argument order: status comes before start and size here.
        mWarrantyListHttp.getWarrantyListData(getView(), this, status, start, size);
    }

    @Override
    public void setWarrantyListData(OrderManageBean data) {
        getView().finishRefresh();
        if (data.getMore() == 0) {
            getView().finishLoadMore();
        }
        // The page goes to the view with the offset it was fetched at before start advances.
        getView().setOrderBean(data, start);
        start = data.getStart();
        getView().hideProgress();
    }

    @Override
    public void setFailure() {
        getView().finishRefresh();
    }

    @Override
    public void getShopListData(boolean isRefresh) {
        mWarrantyListHttp.setOnCallbackListener(this);
        mWarrantyListHttp.getShopListData(getView(), this, isRefresh);
    }

    @Override
    public void setShopListData(ShopManageBean data, boolean isRefresh) {
        // Only the bean's list reaches the view, together with the echoed isRefresh flag.
        getView().setShopListData(data.getListBeans(), isRefresh);
    }


}
