/*
 * Loads one shop's details and a shop list through ShopDetailHttp, with this presenter as the
 * callback listener for both. The isDialog flag given to getShopListData is kept in a field, so
 * the list response goes back to the view with the same flag.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IShopDetailContract;
import net.melvelin.mall.model.bean.ShopDetailBean;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.model.http.ShopDetailHttp;

public class ShopDetailPresenter extends IShopDetailContract.Presenter implements IShopDetailContract.Model {

    ShopDetailHttp mShopDetailHttp = new ShopDetailHttp();

    /**
     * Shared between request and response; if two list requests overlap, the response is paired
     * with the flag of the later call.
     */
    boolean isDialog = false;

    @Override
    public void getShopDetail(int shopId) {
        mShopDetailHttp.setOnCallbackListener(this);
        mShopDetailHttp.getShopDetail(getView(), this, shopId);
    }

    @Override
    public void getShopListData(boolean isDialog) {
        this.isDialog = isDialog;
        mShopDetailHttp.setOnCallbackListener(this);
        mShopDetailHttp.getShopListData(getView(), this, isDialog);
    }

    @Override
    public void setShopDetail(ShopDetailBean bean) {
        getView().setShopDetail(bean);
    }

    @Override
    public void setFailure() {
        getView().finishRefresh();
    }

    @Override
    public void setShopListData(ShopManageBean bean) {
        getView().setShopListData(bean.getListBeans(),isDialog);
    }
}
