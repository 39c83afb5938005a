/*
 * Sends a staff update with a status and a parameter string through one ShopStaffUpdateHttp
 * instance, with this presenter as listener. The resulting CommonBean is passed straight to the
 * view.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IShopStaffUpdateContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.http.ShopStaffUpdateHttp;

public class ShopStaffUpdatePresenter extends IShopStaffUpdateContract.Presenter implements IShopStaffUpdateContract.Model {
    @Override
    public void getStaffUpdateData(int status, String params) {
        mShopStaffUpdateHttp.setOnCallbackListener(this);
        // Neither argument is checked here. They go to the HTTP layer as given.
        mShopStaffUpdateHttp.getStaffUpdateData(getView(), this, status, params);
    }

    ShopStaffUpdateHttp mShopStaffUpdateHttp = new ShopStaffUpdateHttp();
    @Override
    public void setStaffUpdateData(CommonBean commonBean) {
        getView().setStaffUpdateData(commonBean);
    }
}
