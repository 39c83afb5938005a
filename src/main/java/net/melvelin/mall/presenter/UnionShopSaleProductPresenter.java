/*
 * Lists a shop's sale products by category in pages of ten and toggles a product's favourite
 * state, both via UnionShopSaleProductHttp. Paging keeps an offset in start, which a refresh
 * zeroes and each list reply advances. The favourite request carries the row position to the HTTP
 * layer, but the reply handler only tells the view that it finished.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IUnionShopSaleProductContract;
import net.melvelin.mall.model.bean.SaleProductBean;
import net.melvelin.mall.model.http.UnionShopSaleProductHttp;

public class UnionShopSaleProductPresenter extends IUnionShopSaleProductContract.Presenter implements IUnionShopSaleProductContract.Model {

    UnionShopSaleProductHttp mUnionShopSaleProductHttp = new UnionShopSaleProductHttp();
    private int start = 0;
    private int size = 10;

    @Override
    public void getListData(boolean isRefresh, int categoryId, int shopId) {
        if (isRefresh == true) {
            start = 0;
        }
        mUnionShopSaleProductHttp.setOnCallbackListener(this);
        mUnionShopSaleProductHttp.getListData(getView(), this, start, size, categoryId, shopId);
    }

    @Override
    public void getHandlerFavourite(int productId, int shopId, int type, int position) {
        mUnionShopSaleProductHttp.setOnCallbackListener(this);
        // type and position are forwarded unchanged; this presenter does not read them.
        mUnionShopSaleProductHttp.getHandlerFavourite(getView(), this, productId, shopId, type, position);
    }

    @Override
    public void setListData(SaleProductBean data) {
        getView().finishRefresh();
        if (data.getMore() == 0) {
            getView().finishLoadMore();
        }
        // Order matters: the view gets this page's offset before start is set to the next one, and
        // load-more was already closed above if the server sent more = 0.
        getView().setListData(data.getListBeans(), start);
        start = data.getStart();
    }

    @Override
    public void setFailure() {
        getView().finishRefresh();
    }

    @Override
    public void setHandlerFavourite() {
        getView().setHandlerFavourite();
    }
}
