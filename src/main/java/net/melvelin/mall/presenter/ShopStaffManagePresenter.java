/*
 * Loads a shop's staff list by type and the list of available shops through one
 * ShopStaffManageHttp instance. This presenter is registered as the listener before each call.
 * Only the shop request shows a progress indicator. The shared setFailure callback clears both the
 * progress indicator and the refresh state, because either request can end there.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IShopStaffManageContract;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.model.bean.ShopStaffManageBean;
import net.melvelin.mall.model.http.ShopStaffManageHttp;

public class ShopStaffManagePresenter extends IShopStaffManageContract.Presenter implements IShopStaffManageContract.Model {

    @Override
    public void getShopStaffManageData(boolean isRefresh, int type) {
        mShopStaffManageHttp.setOnCallbackListener(this);
        mShopStaffManageHttp.getShopStaffManageData(getView(), this, type);
    }

    @Override
    public void getShopAvailable() {
        // Shown here and hidden in setShopAvailable on success or in setFailure on error.
        getView().showProgress();
        mShopStaffManageHttp.setOnCallbackListener(this);
        mShopStaffManageHttp.getShopAvailable(getView(), this);
    }

    ShopStaffManageHttp mShopStaffManageHttp = new ShopStaffManageHttp();

    @Override
    public void setShopStaffManageData(ShopStaffManageBean shopStaffManageBean) {
        getView().finishRefresh();
        // Only the list inside the bean reaches the view.
        getView().setShopStaffManageData(shopStaffManageBean.getListBeans());
    }

    @Override
    public void setFailure() {
        // Both indicators are cleared, since the failure may come from either the staff list or
        // the shop request.
        getView().hideProgress();
        getView().finishRefresh();
    }

    @Override
    public void setShopAvailable(ShopManageBean shopManageBean) {
        getView().hideProgress();
        getView().setShopAvailable(shopManageBean.getListBeans());
    }
}
