/*
 * Loads the operation guide, shop-management data and available shops as independent requests,
 * each bean going to its own IOperationGuideContract.Model setter. All three compose
 * RxSchedulers.observableIO2Main(view) and subscribe a ProgressObserver bound to the presenter.
 * None overrides onFailure, so failures never reach the model. mModel must be set before any
 * response arrives.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IOperationGuideContract;
import net.melvelin.mall.model.bean.OperationGuideBean;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.presenter.OperationGuidePresenter;

public class OperationGuideHttp {
    IOperationGuideContract.Model mModel;

    public void setOnCallbackListener(IOperationGuideContract.Model model) {
        mModel = model;
    }

    public void getOperationGuide(IOperationGuideContract.View view, OperationGuidePresenter presenter) {
        RetrofitClient.getService().getOperationGuide()
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<OperationGuideBean>(presenter) {
                    @Override
                    public void onSuccess(OperationGuideBean operationGuideBean) {
                        mModel.setOperationGuide(operationGuideBean);
                    }
                });
    }

    public void getShopManage(IOperationGuideContract.View view, OperationGuidePresenter presenter) {
        // The arguments 0 and 10 are fixed literals, so every call sends the same values and
        // callers cannot vary them.
        RetrofitClient.getService().getShopManageData(0, 10)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<ShopManageBean>(presenter, false) {
                    @Override
                    public void onSuccess(ShopManageBean shopManageBean) {
                        mModel.setShopManage(shopManageBean);
                    }
                });
    }

    public void getShopAvailable(IOperationGuideContract.View view, OperationGuidePresenter presenter) {
        // This decodes to the same ShopManageBean type as getShopManage but delivers it to
        // setShopAvailable. The model therefore tells the two results apart only by which setter
        // is called.
        RetrofitClient.getService().getShopAvailable()
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<ShopManageBean>(presenter, false) {
                    @Override
                    public void onSuccess(ShopManageBean data) {
                        mModel.setShopAvailable(data);
                    }
                });
    }
}
