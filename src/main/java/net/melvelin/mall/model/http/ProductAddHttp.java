/*
 * Sends the requests behind adding or editing a product (image upload, category, brand, product
 * detail, an auth check, and the final save or update) through the shared Retrofit service. Each
 * method builds one request, composes it with the scheduler transformer made from the passed view,
 * and subscribes a ProgressObserver tied to the presenter. Each successful result goes to its own
 * setter on the callback stored in mModel. Failures are left to ProgressObserver's default
 * handling. setOnCallbackListener must run before any response arrives, because every onSuccess
 * dereferences mModel.
 */
package net.melvelin.mall.model.http;

import android.text.TextUtils;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import com.common.base.BaseResponse;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IProductAddContract;
import net.melvelin.mall.model.bean.ChainDetailBean;
import net.melvelin.mall.model.bean.ProductAddBean;
import net.melvelin.mall.model.bean.ProductBrandBean;
import net.melvelin.mall.model.bean.ProductCatBean;
import net.melvelin.mall.model.bean.ProductDetailBean;
import net.melvelin.mall.model.bean.UploadImageBean;
import net.melvelin.mall.presenter.ProductAddPresenter;

import okhttp3.MultipartBody;

public class ProductAddHttp {
    /**
     * Receives every successful result. It stays null until setOnCallbackListener is called, and a
     * success arriving before then would throw a NullPointerException.
     */
    IProductAddContract.Model mModel;

    //初始化事件
    public void setOnCallbackListener(IProductAddContract.Model listener) {
        this.mModel = listener;
    }

    /**
     * Uploads all the given parts in one call and passes the resulting UploadImageBean to
     * setImgUrlData.
     */
    public void uploadImage(IProductAddContract.View pView, ProductAddPresenter presenter, List<MultipartBody.Part> parts) {
        RetrofitClient.getService()
                .uploadImages(parts)
                .compose(RxSchedulers.observableIO2Main(pView))
                .subscribe(new ProgressObserver<UploadImageBean>(presenter) {
                    @Override
                    public void onSuccess(UploadImageBean data) {
                        mModel.setImgUrlData(data);
                    }
                });
    }

    /**
     * Requests category data for the given id and forwards it to setCatData.
     */
    public void getCatData(IProductAddContract.View pView, ProductAddPresenter presenter, int id) {
        RetrofitClient.getService()
                .getCatData(id)
                .compose(RxSchedulers.observableIO2Main(pView))
                .subscribe(new ProgressObserver<ProductCatBean>(presenter) {
                    @Override
                    public void onSuccess(ProductCatBean data) {
                        mModel.setCatData(data);
                    }
                });
    }

    public void getConfirmData(IProductAddContract.View pView, ProductAddPresenter presenter, Map<String, String> map, String productId) {
        Observable<BaseResponse<ProductAddBean>> observable;
        // TextUtils.isEmpty treats both null and "" as empty, so either one selects the create
        // request. For an id such as "42", the caller's own map gains product_id=42 before the
        // update request, so the map passed in is changed and stays changed after the call.
        if (TextUtils.isEmpty(productId)) {
            //保存
            observable = RetrofitClient.getService().getConfirmData(map);
        } else {
            //编辑
            map.put("product_id", productId);
            observable = RetrofitClient.getService().getUpdateProData(map);
        }
        // Both branches share this one subscription, so create and update results arrive at the
        // same setConfirmData callback.
        observable
                .compose(RxSchedulers.observableIO2Main(pView))
                .subscribe(new ProgressObserver<ProductAddBean>(presenter) {
                    @Override
                    public void onSuccess(ProductAddBean data) {
                        mModel.setConfirmData(data);
                    }
                });
    }

    public void getProDetailData(IProductAddContract.View pView, ProductAddPresenter presenter, String productId) {
        RetrofitClient.getService()
                .getProDetailData(productId)
                .compose(RxSchedulers.observableIO2Main(pView))
                .subscribe(new ProgressObserver<ProductDetailBean>(presenter) {
                    @Override
                    public void onSuccess(ProductDetailBean data) {
                        mModel.setProDetailData(data);
                    }
                });
    }

    /**
     * Takes no arguments beyond the view and presenter, and the ChainDetailBean it fetches goes to
     * setCheckAuthData.
     */
    public void getCheckAuthData(IProductAddContract.View pView, ProductAddPresenter presenter) {
        RetrofitClient.getService()
                .getCheckAuthData()
                .compose(RxSchedulers.observableIO2Main(pView))
                .subscribe(new ProgressObserver<ChainDetailBean>(presenter) {
                    @Override
                    public void onSuccess(ChainDetailBean data) {
                        mModel.setCheckAuthData(data);
                    }
                });
    }

    public void getBrandData(IProductAddContract.View pView, ProductAddPresenter presenter) {
        RetrofitClient.getService()
                .getBrandData()
                .compose(RxSchedulers.observableIO2Main(pView))
                .subscribe(new ProgressObserver<ProductBrandBean>(presenter) {
                    @Override
                    public void onSuccess(ProductBrandBean data) {
                        mModel.setBrandData(data);
                    }
                });
    }
}
