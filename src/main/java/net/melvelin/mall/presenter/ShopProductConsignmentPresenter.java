/*
 * Pages through a shop's consignment products filtered by check status, and toggles or deletes a
 * single product. Each get method sets this presenter as the listener on one
 * ShopProductConsignmentHttp object before calling it, and results return through the set methods
 * to the view. The start field carries the server's next offset from one page response to the
 * following request, and a refresh resets it to 0.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IShopProductConsignmentContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ShopProductManageBean;
import net.melvelin.mall.model.http.ShopProductConsignmentHttp;

public class ShopProductConsignmentPresenter extends IShopProductConsignmentContract.Presenter implements IShopProductConsignmentContract.Model {
    @Override
    public void getShopProductManageData(boolean isRefresh, int checkStatus, int bindVenderShopId) {
        // A refresh restarts at offset 0. Otherwise the request continues from the start the
        // previous page returned.
        if (isRefresh) {
            start = 0;
        }
        mShopProductConsignmentHttp.setOnCallbackListener(this);
        mShopProductConsignmentHttp.getShopProductManageData(getView(), this, start, size, checkStatus, bindVenderShopId);
    }

    @Override
    public void getProLineData(int productId, int shelfStatus) {
        mShopProductConsignmentHttp.setOnCallbackListener(this);
        // The current shelf status is flipped before sending: 0 sends 1, and any other value, such
        // as 1, sends 0.
        mShopProductConsignmentHttp.getProLineData(getView(), this, productId, shelfStatus == 0 ? 1 : 0);
    }

    @Override
    public void getDeleteData(int productId) {
        mShopProductConsignmentHttp.setOnCallbackListener(this);
        mShopProductConsignmentHttp.getDeleteData(getView(), this, productId);
    }

    ShopProductConsignmentHttp mShopProductConsignmentHttp = new ShopProductConsignmentHttp();

    @Override
    public void setShopProductManageData(ShopProductManageBean dataBean) {
        getView().finishRefresh();
        if (dataBean.getMore() == 0) {
            getView().finishLoadMore();
        }
        // Start is passed before it is overwritten, so the view sees the offset of the page it is
        // receiving.
        getView().setShopProductManageData(dataBean.getListBeans(), start);
        start = dataBean.getStart();
    }


    @Override
    public void setProLineData(CommonBean commonBean) {
        getView().setProLineData(commonBean);
    }

    @Override
    public void setDeleteData(CommonBean commonBean) {
        getView().setDeleteData(commonBean);
    }

    /**
     * A failure only ends the refresh spinner and leaves start unchanged.
     */
    @Override
    public void setFailure() {
        getView().finishRefresh();
    }

    private int start = 0;
    private int size = 10;
}
