/*
 * Pages through the products a shop can add, and loads one bound product's details and its SKU
 * list. Each get method registers this presenter as the callback listener on the single
 * ShopProductAddHttp instance, then starts the request. Results come back through the matching set
 * method or through setFailure, and each one is passed on to the view. Paging state lives in
 * start: a refresh resets it to 0, and each successful page replaces it with the start the server
 * returns.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IShopProductAddContract;
import net.melvelin.mall.model.bean.ProductManageBean;
import net.melvelin.mall.model.bean.ProductSkuBean;
import net.melvelin.mall.model.bean.ShopBindProBean;
import net.melvelin.mall.model.http.ShopProductAddHttp;

public class ShopProductAddPresenter extends IShopProductAddContract.Presenter implements IShopProductAddContract.Model {
    @Override
    public void getShopProductAddData(boolean isRefresh, int parentCategoryId, int bindProductId, int type, int bindVenderShopId, String title) {
        mShopProductAddHttp.setOnCallbackListener(this);
        // Only a refresh rewinds to the first page. A load-more call reuses whatever start the
        // last response left.
        if (isRefresh) {
            start = 0;
        }
        mShopProductAddHttp.setOnCallbackListener(this);
        mShopProductAddHttp.getShopProductAddData(getView(), this, start, size, parentCategoryId, bindProductId, type, bindVenderShopId, title);
    }

    @Override
    public void getBindProData(int productId, String venderId) {
        mShopProductAddHttp.setOnCallbackListener(this);
        mShopProductAddHttp.getBindProData(getView(), this, productId, venderId);
    }

    @Override
    public void getSkuData(String venderProductId) {
        mShopProductAddHttp.setOnCallbackListener(this);
        mShopProductAddHttp.getSkuData(getView(), this, venderProductId);

    }

    ShopProductAddHttp mShopProductAddHttp = new ShopProductAddHttp();

    @Override
    public void setShopProductAddData(ProductManageBean dataBean) {
        getView().finishRefresh();
        // A getMore() of 0 means the server has no further pages, so load-more is closed as well
        // as refresh.
        if (dataBean.getMore() == 0) {
            getView().finishLoadMore();
        }
        // The view gets the start this request used, for example 0 on a refresh, so it can tell a
        // fresh list from an appended page before start moves on.
        getView().setShopProductAddData(dataBean.getListBeans(), start);
        start = dataBean.getStart();
    }

    @Override
    public void setBindProData(ShopBindProBean shopBindProBean) {
        getView().setBindProData(shopBindProBean);
    }

    @Override
    public void setSkuData(ProductSkuBean productSkuBean) {
        getView().setSkuData(productSkuBean);
    }


    /**
     * Only the refresh indicator stops here. Start keeps its old value, so a retry asks for the
     * same page again.
     */
    @Override
    public void setFailure() {
        getView().finishRefresh();
    }

    /**
     * Offset for the next list request, kept between calls. Size fixes every page at 10 items.
     */
    private int start = 0;
    private int size = 10;
}
