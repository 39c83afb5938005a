/*
 * Loads one product's detail for the library detail screen through the shared service's
 * getProDetailData and passes the ProductDetailBean to mModel.setProDetailData.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IProductLibraryDetailContract;
import net.melvelin.mall.model.bean.ProductDetailBean;
import net.melvelin.mall.presenter.ProductLibraryDetailPresenter;

public class ProductLibraryDetailHttp {
    /**
     * Must be set through setOnCallbackListener before a response arrives, because onSuccess
     * dereferences it without a null check.
     */
    IProductLibraryDetailContract.Model mModel;

    //初始化事件
    public void setOnCallbackListener(IProductLibraryDetailContract.Model listener) {
        this.mModel = listener;
    }

    /**
     * Sends the same request as ProductAddHttp.getProDetailData; only the receiving model differs.
     */
    public void getProDetailData(IProductLibraryDetailContract.View pView, ProductLibraryDetailPresenter presenter, String product_id) {
        RetrofitClient.getService()
                .getProDetailData(product_id)
                .compose(RxSchedulers.observableIO2Main(pView))
                .subscribe(new ProgressObserver<ProductDetailBean>(presenter) {
                    @Override
                    public void onSuccess(ProductDetailBean data) {
                        mModel.setProDetailData(data);
                    }
                });
    }
}
