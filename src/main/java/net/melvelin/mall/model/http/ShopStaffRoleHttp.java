/*
 * Loads the list of staff roles and updates a staff member's permissions, returning each result to
 * the model set through setOnCallbackListener. Requests go through
 * RxSchedulers.observableIO2Main(view) and a ProgressObserver built from the presenter. The role
 * list reports failures through setFailure after the base handling, while the update leaves
 * failures to ProgressObserver. mModel must be set before replies arrive.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IShopStaffRoleContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ShopStaffRoleBean;
import net.melvelin.mall.presenter.ShopStaffRolePresenter;

public class ShopStaffRoleHttp {

    IShopStaffRoleContract.Model mModel;

    public void setOnCallbackListener(IShopStaffRoleContract.Model model) {
        mModel = model;
    }

    /**
     * 角色列表
     *
     * @param view
     * @param shopStaffRolePresenter
     */
    public void getShopStaffRoleData(IShopStaffRoleContract.View view, ShopStaffRolePresenter shopStaffRolePresenter) {

        // Takes no parameters, so the role list is not filtered by shop or staff member here.
        RetrofitClient.getService().getShopStaffRoleData()
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<ShopStaffRoleBean>(shopStaffRolePresenter, false) {
                    @Override
                    public void onSuccess(ShopStaffRoleBean response) {
                        mModel.setShopStaffRoleData(response);
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {
                        super.onFailure(e, errorCode, msg);
                        mModel.setFailure();
                    }
                });

    }

    /**
     * 员工权限更新
     *
     * @param view
     * @param shopStaffRolePresenter
     */
    public void getStaffUpdateData(IShopStaffRoleContract.View view, ShopStaffRolePresenter shopStaffRolePresenter, int id, String data) {

        // Same service call and arguments as ShopStaffUpdateHttp.getStaffUpdateData; data is one
        // String whose format the caller builds.
        RetrofitClient.getService().getStaffUpdateData(id, data)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<CommonBean>(shopStaffRolePresenter) {
                    @Override
                    public void onSuccess(CommonBean response) {
                        mModel.setStaffUpdateData(response);
                    }
                });

    }


}
