/*
 * Backs a shop user-management screen with three calls on the shared Retrofit service: load a
 * shop's users, load available shops, and delete a user. Each result is delivered to a distinct
 * setter on the contract Model stored by setOnCallbackListener. Only the user-list load also
 * reports failures through setFailure. All three subscribe a ProgressObserver constructed with the
 * presenter and false.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IShopUserManageContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.model.bean.ShopUserManageBean;
import net.melvelin.mall.presenter.ShopUserManagePresenter;

public class ShopUserManageHttp {
    /**
     * Assigned only by setOnCallbackListener and used by every success callback, so it must be set
     * before these requests are issued.
     */
    IShopUserManageContract.Model mModel;

    public void setOnCallbackListener(IShopUserManageContract.Model model) {
        mModel = model;
    }

    public void getShopUserManageData(IShopUserManageContract.View view, ShopUserManagePresenter presenter, int shopId) {
        RetrofitClient.getService().getShopUserManageData(shopId)
                .compose(RxSchedulers.observableIO2Main(view)) //切换线程
                .subscribe(new ProgressObserver<ShopUserManageBean>(presenter, false) {
                    @Override
                    public void onSuccess(ShopUserManageBean manageBean) {
                        mModel.setShopUserManageData(manageBean);
                    }

                    // The parent handler runs first, then setFailure tells the Model the list load
                    // failed. getShopAvailable and getUserDeleteData do not notify the Model on
                    // failure.
                    @Override
                    public void onFailure(Throwable e, int code, String msg) {
                        super.onFailure(e, code, msg);
                        mModel.setFailure();
                    }
                });
    }

    /**
     * Sends no query values, and the reply is handed whole to setShopAvailable.
     */
    public void getShopAvailable(IShopUserManageContract.View view, ShopUserManagePresenter presenter) {
        RetrofitClient.getService().getShopAvailable()
                .compose(RxSchedulers.observableIO2Main(view)) //切换线程
                .subscribe(new ProgressObserver<ShopManageBean>(presenter, false) {
                    @Override
                    public void onSuccess(ShopManageBean shopManageBean) {
                        mModel.setShopAvailable(shopManageBean);
                    }
                });
    }

    /**
     * Deletes by userId alone and forwards the CommonBean reply unchanged to setUserDeleteData.
     */
    public void getUserDeleteData(IShopUserManageContract.View view, ShopUserManagePresenter presenter, int userId) {
        RetrofitClient.getService().getUserDeleteData(userId)
                .compose(RxSchedulers.observableIO2Main(view)) //切换线程
                .subscribe(new ProgressObserver<CommonBean>(presenter, false) {
                    @Override
                    public void onSuccess(CommonBean commonBean) {
                        mModel.setUserDeleteData(commonBean);
                    }
                });
    }
}
