/*
 * Pages through products ten at a time, filtered by statusId and listId. It also searches shops by
 * keyword and loads a shop's bound products by id and keyword. A refresh resets start to 0. Each
 * list reply gives the view its items with the offset they were fetched at, then moves start to
 * the server's start value. A more value of 0 closes load-more, and a failure only closes refresh.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IProductBranchContract;
import net.melvelin.mall.model.bean.ProductManageBean;
import net.melvelin.mall.model.bean.ShopBindProBean;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.model.http.ProductBranchHttp;

public class ProductBranchPresenter extends IProductBranchContract.Presenter implements IProductBranchContract.Model {
    ProductBranchHttp mProductBranchHttp = new ProductBranchHttp();
    private int start = 0;
    private int size = 10;

    @Override
    public void getProductManageData(boolean isRefresh, int statusId, int listId) {
        if (isRefresh) {
            start = 0;
        }
        mProductBranchHttp.setOnCallbackListener(this);
        // statusId and listId are sent unchanged with every page, so load-more pages use the same
        // filters.
        mProductBranchHttp.getProductManageData(getView(), this, start, size, statusId, listId);
    }

    @Override
    public void getShopManage(String keyword) {
        mProductBranchHttp.setOnCallbackListener(this);
        mProductBranchHttp.getShopManage(getView(), this, keyword);
    }

    @Override
    public void getBindProData(int id, String keyword) {
        mProductBranchHttp.setOnCallbackListener(this);
        mProductBranchHttp.getBindProData(getView(), this, id, keyword);
    }

    @Override
    public void setProductManageData(ProductManageBean productManageBean) {
        getView().finishRefresh();
        if (productManageBean.getMore() == 0) {
            getView().finishLoadMore();
        }
        // The offset passed here is the one this page was requested with. It is replaced by the
        // server's value right after.
        getView().setProductManageData(productManageBean.getListBeans(), start);
        start = productManageBean.getStart();
    }

    @Override
    public void setFailure() {
        // Only the refresh indicator is closed. start is unchanged, so the same page is asked for
        // on retry.
        getView().finishRefresh();
    }

    @Override
    public void setShopManage(ShopManageBean operationGuideBean) {
        // Only the shop list from the reply reaches the view.
        getView().setShopManage(operationGuideBean.getListBeans());
    }

    @Override
    public void setBindProData(ShopBindProBean commonBean) {
        getView().setBindProData(commonBean);
    }
}
