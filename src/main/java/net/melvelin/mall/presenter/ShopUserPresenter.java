/*
 * Loads the shop's user list in pages of ten through ShopUserHttp, keeping the offset in start. A
 * refresh sets it to zero, and each reply moves it to the start value the server returns. A
 * failure only ends the refresh and leaves start as it was, so the same page can be asked for
 * again.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IShopUserContract;
import net.melvelin.mall.model.bean.ShopUserBean;
import net.melvelin.mall.model.http.ShopUserHttp;

public class ShopUserPresenter extends IShopUserContract.Presenter implements IShopUserContract.Model {

    ShopUserHttp mShopUserHttp = new ShopUserHttp();
    private int start = 0;
    private int size = 10;

    @Override
    public void getShopUserData(boolean isRefresh) {
        mShopUserHttp.setOnCallbackListener(this);
        if (isRefresh == true) {
            start = 0;
        }
        mShopUserHttp.setOnCallbackListener(this);
        mShopUserHttp.getShopUserData(getView(), this, start, size);
    }

    @Override
    public void setShopUserData(ShopUserBean data) {
        getView().finishRefresh();
        if (data.getMore() == 0) {
            getView().finishLoadMore();
        }
        // The offset of this page is passed before start is advanced.
        getView().setShopUserData(data.getListBeans(), start);
        start = data.getStart();
    }

    @Override
    public void setFailure() {
        getView().finishRefresh();
    }
}
