/*
 * Loads the staff list for one shop and the list of shops a staff member can be added to, passing
 * each result to the model set through setOnCallbackListener. Both use
 * RxSchedulers.observableIO2Main(view) with a ProgressObserver given false as its second argument.
 * The staff list reports failure to the model, while the shop list instead hides the view's
 * progress when it completes.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IShopStaffManageContract;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.model.bean.ShopStaffManageBean;
import net.melvelin.mall.presenter.ShopStaffManagePresenter;

public class ShopStaffManageHttp {

    IShopStaffManageContract.Model mModel;

    public void setOnCallbackListener(IShopStaffManageContract.Model model) {
        mModel = model;
    }

    /**
     * 员工列表
     *
     * @param view
     * @param shopStaffManagePresenter
     */
    public void getShopStaffManageData(IShopStaffManageContract.View view, ShopStaffManagePresenter shopStaffManagePresenter, int shopId) {

        RetrofitClient.getService().getShopStaffManageData(shopId)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<ShopStaffManageBean>(shopStaffManagePresenter, false) {
                    @Override
                    public void onSuccess(ShopStaffManageBean response) {
                        mModel.setShopStaffManageData(response);
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {
                        super.onFailure(e, errorCode, msg);
                        mModel.setFailure();
                    }
                });

    }

    /**
     * 可添加店铺列表
     *
     * @param view
     * @param shopStaffManagePresenter
     */
    public void getShopAvailable(IShopStaffManageContract.View view, ShopStaffManagePresenter shopStaffManagePresenter) {

        // The arguments 0 and 20 are literals, so this call requests the same slice of shops
        // whatever the caller wants.
        RetrofitClient.getService().getShopManageData(0, 20)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<ShopManageBean>(shopStaffManagePresenter, false) {
                    @Override
                    public void onSuccess(ShopManageBean response) {
                        mModel.setShopAvailable(response);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        view.hideProgress();
                    }
                });

    }


}
