/*
 * Deletes a staff member by int id and hands the server's reply to the model set through
 * setOnCallbackListener. The call runs through RxSchedulers.observableIO2Main(view) and a
 * ProgressObserver built from the presenter. mModel must be set before the reply arrives, and
 * failures are left to ProgressObserver without reaching the model.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IShopStaffDetailContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.presenter.ShopStaffDetailPresenter;

public class ShopStaffDetailHttp {

    IShopStaffDetailContract.Model mModel;

    public void setOnCallbackListener(IShopStaffDetailContract.Model model) {
        mModel = model;
    }

    /**
     * 员工删除
     *
     * @param view
     * @param shopStaffDetailPresenter
     */
    public void getDeleteStaffData(IShopStaffDetailContract.View view, ShopStaffDetailPresenter shopStaffDetailPresenter, int id) {

        RetrofitClient.getService().getDeleteStaffData(id)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<CommonBean>(shopStaffDetailPresenter) {
                    @Override
                    public void onSuccess(CommonBean response) {
                        mModel.setDeleteStaffData(response);
                    }
                });

    }


}
