/*
 * Sends one request that adds a custom SKU property, passing params, key and text to the shared
 * Retrofit service and handing the ProductCustomSkuBean result to mModel.setAddProperty. The
 * callback must be set with setOnCallbackListener before the response arrives.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IProductCustomSkuContract;
import net.melvelin.mall.model.bean.ProductCustomSkuBean;
import net.melvelin.mall.presenter.ProductCustomSkuPresenter;

public class ProductCustomSkuHttp {
    IProductCustomSkuContract.Model mModel;

    //初始化事件
    public void setOnCallbackListener(IProductCustomSkuContract.Model listener) {
        this.mModel = listener;
    }

    /**
     * The three strings go to the service unchanged and in the same order, and no check is made
     * here for null or empty values.
     */
    public void getAddProperty(IProductCustomSkuContract.View pView, ProductCustomSkuPresenter presenter, String params, String key, String text) {
        RetrofitClient.getService()
                .getAddProperty(params, key, text)
                .compose(RxSchedulers.observableIO2Main(pView))
                .subscribe(new ProgressObserver<ProductCustomSkuBean>(presenter) {
                    @Override
                    public void onSuccess(ProductCustomSkuBean data) {
                        mModel.setAddProperty(data);
                    }
                });
    }
}
