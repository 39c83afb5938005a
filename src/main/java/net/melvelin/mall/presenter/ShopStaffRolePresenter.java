/*
 * Loads the staff role list and submits staff updates through one ShopStaffRoleHttp instance. This
 * presenter registers as the listener before each call. The role list ends the refresh and is
 * passed to the view as a list, while an update result is passed on as a CommonBean.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IShopStaffRoleContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ShopStaffRoleBean;
import net.melvelin.mall.model.http.ShopStaffRoleHttp;

public class ShopStaffRolePresenter extends IShopStaffRoleContract.Presenter implements IShopStaffRoleContract.Model {

    @Override
    public void getShopStaffRoleData(boolean isRefresh) {
        mShopStaffRoleHttp.setOnCallbackListener(this);
        mShopStaffRoleHttp.getShopStaffRoleData(getView(), this);
    }

    @Override
    public void getStaffUpdateData(int status, String params) {
        mShopStaffRoleHttp.setOnCallbackListener(this);
        // Status and params are passed through unchanged. Building params is left to the view.
        mShopStaffRoleHttp.getStaffUpdateData(getView(), this, status, params);
    }

    ShopStaffRoleHttp mShopStaffRoleHttp = new ShopStaffRoleHttp();

    @Override
    public void setShopStaffRoleData(ShopStaffRoleBean shopStaffRoleBean) {
        getView().finishRefresh();
        getView().setShopStaffRoleData(shopStaffRoleBean.getListBeans());
    }

    @Override
    public void setStaffUpdateData(CommonBean commonBean) {
        getView().setStaffUpdateData(commonBean);
    }

    @Override
    public void setFailure() {
        // Only the refresh indicator is stopped on error.
        getView().finishRefresh();
    }


}
