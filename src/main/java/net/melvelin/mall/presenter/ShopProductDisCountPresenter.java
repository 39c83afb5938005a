/*
 * Pages through the discounts of a shop and its bound product, and toggles or deletes a single
 * discount. Requests go through one ShopProductDisCountHttp instance after this presenter
 * registers as its listener. The list callback advances the shared start offset, whereas the
 * toggle and delete callbacks drop their result and ask the view to refresh.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IShopProductDisCountContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ShopProductDisCountBean;
import net.melvelin.mall.model.http.ShopProductDisCountHttp;

public class ShopProductDisCountPresenter extends IShopProductDisCountContract.Presenter implements IShopProductDisCountContract.Model {
    @Override
    public void getShopProductDisCountData(boolean isRefresh, int venderShopId, int bindVendeProductIdor) {
        mShopProductDisCountHttp.setOnCallbackListener(this);
        // Only a refresh resets the offset to the first page.
        if (isRefresh) {
            start = 0;
        }
        mShopProductDisCountHttp.setOnCallbackListener(this);
        mShopProductDisCountHttp.getShopProductDisCountData(getView(), this, start, size, venderShopId, bindVendeProductIdor);
    }

    @Override
    public void getDisLineData(int discountId, int shelfStatus) {
        mShopProductDisCountHttp.setOnCallbackListener(this);
        // Flips the shelf state: 0 becomes 1, and every other value becomes 0.
        mShopProductDisCountHttp.getDisLineData(getView(), this, discountId, shelfStatus == 0 ? 1 : 0);
    }

    @Override
    public void getDisDeleteData(int discountId) {
        mShopProductDisCountHttp.setOnCallbackListener(this);
        mShopProductDisCountHttp.getDisDeleteData(getView(), this, discountId);
    }

    ShopProductDisCountHttp mShopProductDisCountHttp = new ShopProductDisCountHttp();

    @Override
    public void setShopProductDisCountData(ShopProductDisCountBean dataBean) {
        getView().finishRefresh();
        // A getMore() of 0 means no more pages, so load-more is finished too.
        if (dataBean.getMore() == 0) {
            getView().finishLoadMore();
        }
        getView().setShopProductDisCountData(dataBean.getListBeans(), start);
        start = dataBean.getStart();
    }

    @Override
    public void setDisLineData(CommonBean commonBean) {
        // The CommonBean is not read. The view reloads its list so the new shelf state shows.
        getView().onRefresh();
    }

    @Override
    public void setDisDeleteData(CommonBean commonBean) {
        // After a delete the view reloads rather than removing the row itself.
        getView().onRefresh();
    }

    @Override
    public void setFailure() {
        // Start is left as it was, so the next load asks for the same page.
        getView().finishRefresh();
    }

    private int start = 0;
    private int size = 10;
}
