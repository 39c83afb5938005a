/*
 * Submits a staff permission update by int id and a String payload, and hands the reply to the
 * model set through setOnCallbackListener. The request runs through
 * RxSchedulers.observableIO2Main(view) and a ProgressObserver built from the presenter. mModel
 * must be set before the reply arrives, and failures do not reach it.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IShopStaffUpdateContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.presenter.ShopStaffUpdatePresenter;

public class ShopStaffUpdateHttp {

    IShopStaffUpdateContract.Model mModel;

    public void setOnCallbackListener(IShopStaffUpdateContract.Model model) {
        mModel = model;
    }

    /**
     * 员工权限更新
     *
     * @param view
     * @param shopStaffUpdatePresenter
     */
    public void getStaffUpdateData(IShopStaffUpdateContract.View view, ShopStaffUpdatePresenter shopStaffUpdatePresenter, int id, String data) {

        RetrofitClient.getService().getStaffUpdateData(id, data)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<CommonBean>(shopStaffUpdatePresenter) {
                    @Override
                    public void onSuccess(CommonBean response) {
                        mModel.setStaffUpdateData(response);
                    }
                });

    }

}
