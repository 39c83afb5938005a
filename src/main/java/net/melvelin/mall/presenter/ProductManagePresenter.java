/*
 * Drives a paged product list with on-sale toggling and deletion. start is the paging cursor
 * shared by request and reply. A refresh resets it to 0, and each reply is shown at the start it
 * was requested with. start is then replaced by the value the server returns, so the next
 * load-more continues from there.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IProductManageContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ProductManageBean;
import net.melvelin.mall.model.http.ProductManageHttp;

public class ProductManagePresenter extends IProductManageContract.Presenter implements IProductManageContract.Model {
    ProductManageHttp mProductManageHttp = new ProductManageHttp();
    private int start = 0;
    /**
     * Page size sent with every list request.
     */
    private int size = 10;

    @Override
    public void getProductManageData(boolean isFresh, int type) {
        mProductManageHttp.setOnCallbackListener(this);
        if (isFresh) start = 0;
        mProductManageHttp.setOnCallbackListener(this);
        mProductManageHttp.getProductManageData(getView(), this, start, size, type);
    }

    @Override
    public void getOfflineData(String productId, int isOnSale) {
        // Example: isOnSale 0 sends 1, and any other value, 1 included, sends 0.
        mProductManageHttp.setOnCallbackListener(this);
        // Requests the opposite of the current sale state
        mProductManageHttp.getOfflineData(getView(), this, productId, isOnSale == 0 ? 1 : 0);
    }

    @Override
    public void getDeleteData(String productId) {
        mProductManageHttp.setOnCallbackListener(this);
        mProductManageHttp.getDeleteData(getView(), this, productId);
    }

    @Override
    public void setProductManageData(ProductManageBean productManageBean) {
        getView().finishRefresh();
        // A more value of 0 means no further pages, so load-more is closed; any other value leaves
        // it open.
        if (productManageBean.getMore() == 0) getView().finishLoadMore();
        // The view gets the start this page was requested with, 0 after a refresh, before the
        // cursor moves on.
        getView().setProductManageData(productManageBean.getListBeans(), start);
        start = productManageBean.getStart();
    }

    @Override
    public void setFailure() {
        // On failure only the refresh indicator stops; start is unchanged, so a retry asks for the
        // same page.
        getView().finishRefresh();
    }

    @Override
    public void setOfflineData(CommonBean commonBean) {
        getView().setOfflineData(commonBean);
    }

    @Override
    public void setDeleteData(CommonBean commonBean) {
        getView().setDeleteData(commonBean);
    }

}
