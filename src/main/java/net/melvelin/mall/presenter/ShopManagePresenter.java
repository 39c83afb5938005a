/*
 * Loads the shop management list ten per page through ShopManageHttp and keeps the start offset
 * between calls. A refresh resets it to 0. Each response closes the refresh, ends load-more when
 * more is 0, hands over the list with its requested offset, then takes the next offset from the
 * bean; a failure only closes the refresh.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IShopManageContract;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.model.http.ShopManageHttp;

public class ShopManagePresenter extends IShopManageContract.Presenter implements IShopManageContract.Model {

    private int start = 0;
    private int size = 10;

    ShopManageHttp mShopManageHttp = new ShopManageHttp();

    @Override
    public void getShopManageData(boolean isRefresh) {
        mShopManageHttp.setOnCallbackListener(this);
        if (isRefresh) {
            start = 0;
        }
        mShopManageHttp.setOnCallbackListener(this);
        mShopManageHttp.getShopManageData(getView(), this, start, size);
    }

    @Override
    public void setShopManageData(ShopManageBean bean) {
        getView().finishRefresh();
        if (bean.getMore() == 0) {
            getView().finishLoadMore();
        }
        getView().setShopManageData(bean.getListBeans(), start);
        start = bean.getStart();
    }

    @Override
    public void setFailure() {
        getView().finishRefresh();
    }
}
