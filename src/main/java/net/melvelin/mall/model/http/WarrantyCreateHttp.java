/*
 * Looks up a product SKU by code and a customer by code, passing each result to the contract Model
 * set via setOnCallbackListener. Unlike the sibling request classes, both subscriptions also call
 * view.hideProgress directly from their callbacks. This dismisses the view's progress indicator
 * here, in addition to whatever ProgressObserver does.
 */
package net.melvelin.mall.model.http;

import android.support.annotation.NonNull;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IWarrantyCreateContract;
import net.melvelin.mall.model.bean.CustomerListBean;
import net.melvelin.mall.model.bean.ProductSkuBean;
import net.melvelin.mall.presenter.WarrantyCreatePresenter;

public class WarrantyCreateHttp {
    IWarrantyCreateContract.Model mModel;

    public void setOnCallbackListener(IWarrantyCreateContract.Model model) {
        mModel = model;
    }

    public void getSkuData(IWarrantyCreateContract.View view, WarrantyCreatePresenter presenter,
                           String skuCode) {
        RetrofitClient.getService().getProSkuData(skuCode)
                .compose(RxSchedulers.observableIO2Main(view)) //切换线程
                .subscribe(new ProgressObserver<ProductSkuBean>(presenter, false) {
                    @Override
                    public void onSuccess(ProductSkuBean skuBean) {
                        mModel.setSkuData(skuBean);
                    }

                    // Runs the parent completion first, then hides the progress view. The SKU
                    // request has no onError override, so on failure no extra hideProgress call is
                    // made here.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        view.hideProgress();
                    }
                });
    }

    public void getUserInfoByCode(IWarrantyCreateContract.View view, WarrantyCreatePresenter presenter
            , String code) {
        RetrofitClient.getService().getUserInfoByCode(code)
                .compose(RxSchedulers.observableIO2Main(view)) //切换线程
                .subscribe(new ProgressObserver<CustomerListBean.ListBean>(presenter, false) {
                    // The reply type is the nested CustomerListBean.ListBean, a single entry
                    // rather than the whole list. The Model receives it before the progress view
                    // is hidden.
                    @Override
                    public void onSuccess(CustomerListBean.ListBean userData) {
                        mModel.setUserInfoData(userData);
                        view.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        view.hideProgress();
                    }

                    // Overriding onError as well as onSuccess and onComplete means hideProgress is
                    // called whichever way the stream ends. super.onError runs first, so the base
                    // error handling still happens.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        view.hideProgress();
                    }
                });
    }

}
