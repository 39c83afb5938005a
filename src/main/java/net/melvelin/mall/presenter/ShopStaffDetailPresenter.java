/*
 * Deletes a staff member by user id through one ShopStaffDetailHttp instance, with this presenter
 * registered as listener, and passes the result bean to the view.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IShopStaffDetailContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.http.ShopStaffDetailHttp;

public class ShopStaffDetailPresenter extends IShopStaffDetailContract.Presenter implements IShopStaffDetailContract.Model {

    @Override
    public void getDeleteStaffData(int user_id) {
        mShopStaffDetailHttp.setOnCallbackListener(this);
        mShopStaffDetailHttp.getDeleteStaffData(getView(), this, user_id);
    }

    ShopStaffDetailHttp mShopStaffDetailHttp = new ShopStaffDetailHttp();

    @Override
    public void setDeleteStaffData(CommonBean commonBean) {
        // The whole CommonBean goes to the view, which reads the outcome itself.
        getView().setDeleteStaffData(commonBean);
    }
}
