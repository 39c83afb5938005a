/*
 * Drives a staff-management screen: it loads a page of staff users, loads the list of available
 * shops and deletes a user by id. Each call goes through ShopUserManageHttp with this presenter
 * registered as the callback. The caller supplies the page number, so this presenter keeps no
 * cursor of its own. The list reply ends the refresh and, when the server reports no more data,
 * also ends load-more.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IShopUserManageContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.model.bean.ShopUserManageBean;
import net.melvelin.mall.model.http.ShopUserManageHttp;

public class ShopUserManagePresenter extends IShopUserManageContract.Presenter implements IShopUserManageContract.Model {

    ShopUserManageHttp mShopUserManageHttp = new ShopUserManageHttp();

    @Override
    public void getShopUserManageData(boolean isRefresh, int page) {
        mShopUserManageHttp.setOnCallbackListener(this);
        mShopUserManageHttp.getShopUserManageData(getView(), this, page);
    }

    @Override
    public void getShopAvailable() {
        mShopUserManageHttp.setOnCallbackListener(this);
        mShopUserManageHttp.getShopAvailable(getView(), this);
    }

    @Override
    public void getUserDeleteData(int id) {
        mShopUserManageHttp.setOnCallbackListener(this);
        mShopUserManageHttp.getUserDeleteData(getView(), this, id);
    }

    @Override
    public void setShopUserManageData(ShopUserManageBean data) {
        getView().finishRefresh();
        // A more value of 0 means the server has nothing further, so the view's load-more is
        // closed.
        if (data.getMore() == 0) {
            getView().finishLoadMore();
        }
        getView().setShopUserManageData(data.getListBeans());
    }

    @Override
    public void setFailure() {
        getView().finishRefresh();
    }

    @Override
    public void setShopAvailable(ShopManageBean data) {
        getView().setShopAvailable(data.getListBeans());
    }

    @Override
    public void setUserDeleteData(CommonBean data) {
        getView().setUserDeleteData(data);
    }
}
