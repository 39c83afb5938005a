/*
 * Backs the SKU editing screen: loading the category list, loading a product's SKUs, saving
 * updated SKUs and uploading a single image. Every request goes through the shared Retrofit
 * service and forwards its successful body to a matching setter on mModel, which
 * setOnCallbackListener must set beforehand. Only getCatListData passes false as the
 * ProgressObserver's second argument.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import java.util.List;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IProductSkuContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ProductSkuBean;
import net.melvelin.mall.model.bean.SingleImageBean;
import net.melvelin.mall.presenter.ProductSkuPresenter;

import okhttp3.MultipartBody;

public class ProductSkuHttp {
    IProductSkuContract.Model mModel;

    //初始化事件
    public void setOnCallbackListener(IProductSkuContract.Model listener) {
        this.mModel = listener;
    }

    /**
     * Takes no filter. The category list arrives as a ProductSkuBean, the same type getProSkuData
     * returns, and goes to setCatListData.
     */
    public void getCatListData(IProductSkuContract.View pView, ProductSkuPresenter presenter) {
        RetrofitClient.getService()
                .getCatListData()
                .compose(RxSchedulers.observableIO2Main(pView))
                .subscribe(new ProgressObserver<ProductSkuBean>(presenter, false) {
                    @Override
                    public void onSuccess(ProductSkuBean data) {
                        mModel.setCatListData(data);
                    }
                });
    }

    public void getProSkuData(IProductSkuContract.View pView, ProductSkuPresenter presenter, String productId) {
        RetrofitClient.getService()
                .getProSkuData(productId)
                .compose(RxSchedulers.observableIO2Main(pView))
                .subscribe(new ProgressObserver<ProductSkuBean>(presenter) {
                    @Override
                    public void onSuccess(ProductSkuBean data) {
                        mModel.setProSkuData(data);
                    }
                });
    }

    /**
     * params1 and params2 go to getUpdateSku unchanged and in this order, and the CommonBean reply
     * is passed on whole to setUpdateSku.
     */
    public void getUpdateSku(IProductSkuContract.View pView, ProductSkuPresenter presenter, String params1, String params2) {
        RetrofitClient.getService()
                .getUpdateSku(params1, params2)
                .compose(RxSchedulers.observableIO2Main(pView))
                .subscribe(new ProgressObserver<CommonBean>(presenter) {
                    @Override
                    public void onSuccess(CommonBean data) {
                        mModel.setUpdateSku(data);
                    }
                });
    }

    /**
     * Sends only parts.get(0) through the single-part uploadImage call. With three parts, two are
     * ignored, and an empty list throws IndexOutOfBoundsException before any request is made.
     */
    public void uploadImage(IProductSkuContract.View pView, ProductSkuPresenter presenter, List<MultipartBody.Part> parts) {
        RetrofitClient.getService()
                .uploadImage(parts.get(0))
                .compose(RxSchedulers.observableIO2Main(pView))
                .subscribe(new ProgressObserver<SingleImageBean>(presenter) {
                    @Override
                    public void onSuccess(SingleImageBean data) {
                        mModel.setImgUrlData(data);
                    }
                });
    }
}
