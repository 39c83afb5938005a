/*
 * Carries the network calls of the product description screen: image upload, saving the
 * description, loading product detail, changing a product's status, listing shops and their bound
 * products, and handling product videos. Each method sends one request through the shared Retrofit
 * service, composes it with the scheduler transformer built from the view, and forwards a
 * successful body to one callback on mModel, while failures fall to ProgressObserver's default
 * handling. The video calls are linked: getOssAuth yields a MediasUploadBean, whose nested
 * AuthBean type is what getMediaAddData takes.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IProductDescContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.MediasUploadBean;
import net.melvelin.mall.model.bean.ProductDescMediaBean;
import net.melvelin.mall.model.bean.ProductDetailBean;
import net.melvelin.mall.model.bean.ShopBindProBean;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.model.bean.UploadImageBean;
import net.melvelin.mall.presenter.ProductDescPresenter;

import okhttp3.MultipartBody;

public class ProductDescHttp {
    /**
     * Null until setOnCallbackListener runs, and every onSuccess below dereferences it.
     */
    IProductDescContract.Model mModel;

    //初始化事件
    public void setOnCallbackListener(IProductDescContract.Model listener) {
        this.mModel = listener;
    }

    public void uploadImage(IProductDescContract.View pView, ProductDescPresenter presenter, List<MultipartBody.Part> parts) {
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
     * Sends the description update request, getUpDateDescData, with the product id and params
     * string. The result reaches setUpDateDescData.
     */
    public void getConfirmData(IProductDescContract.View pView, ProductDescPresenter presenter, String product_id, String params) {
        RetrofitClient.getService()
                .getUpDateDescData(product_id, params)
                .compose(RxSchedulers.observableIO2Main(pView))
                .subscribe(new ProgressObserver<CommonBean>(presenter) {
                    @Override
                    public void onSuccess(CommonBean data) {
                        mModel.setUpDateDescData(data);
                    }
                });
    }

    public void getProDetailData(IProductDescContract.View pView, ProductDescPresenter presenter, String productId) {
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
     * Passes status through unchanged with the product id. The CommonBean result goes to
     * setOfflineData whatever status was sent.
     */
    public void getOfflineData(IProductDescContract.View pView, ProductDescPresenter presenter, String product_id, int status) {
        RetrofitClient.getService()
                .getOfflineData(product_id, status)
                .compose(RxSchedulers.observableIO2Main(pView))
                .subscribe(new ProgressObserver<CommonBean>(presenter) {
                    @Override
                    public void onSuccess(CommonBean data) {
                        mModel.setOfflineData(data);
                    }
                });
    }

    /**
     * Unlike ProductBranchHttp.getShopManage, this uses the two-argument service call and lets the
     * caller choose page and pageSize.
     */
    public void getShopManageData(IProductDescContract.View pView, ProductDescPresenter presenter, int page, int pageSize) {
        RetrofitClient.getService()
                .getShopManageData(page, pageSize)
                .compose(RxSchedulers.observableIO2Main(pView))
                .subscribe(new ProgressObserver<ShopManageBean>(presenter) {
                    @Override
                    public void onSuccess(ShopManageBean data) {
                        mModel.setShopManageData(data);
                    }
                });
    }

    /**
     * Uses the same request and callback shape as ProductBranchHttp.getBindProData, but reports to
     * this screen's model.
     */
    public void getBindProData(IProductDescContract.View pView, ProductDescPresenter presenter, int shop_id, String keywords) {
        RetrofitClient.getService()
                .getBindProData(shop_id, keywords)
                .compose(RxSchedulers.observableIO2Main(pView))
                .subscribe(new ProgressObserver<ShopBindProBean>(presenter) {
                    @Override
                    public void onSuccess(ShopBindProBean data) {
                        mModel.setBindProData(data);
                    }
                });
    }

    /**
     * Requests upload authorisation for the given product. The AuthBean type that getMediaAddData
     * takes is nested in the MediasUploadBean returned here.
     */
    public void getOssAuth(IProductDescContract.View pView, ProductDescPresenter presenter, String product_id) {
        RetrofitClient.getService()
                .getProductOssAuth(product_id)
                .compose(RxSchedulers.observableIO2Main(pView))
                .subscribe(new ProgressObserver<MediasUploadBean>(presenter) {
                    @Override
                    public void onSuccess(MediasUploadBean data) {
                        mModel.setOssAuth(data);
                    }
                });
    }

    public void getMediaAddData(IProductDescContract.View pView, ProductDescPresenter presenter, MediasUploadBean.AuthBean authBean, String productId) {
        // Builds the form fields by hand: product_id from the argument, and title, cover and
        // video_id from authBean. A null authBean throws here before any request is sent. Null
        // field values are stored as they are, since HashMap accepts null values.
        Map<String, String> map = new HashMap<>();
        map.put("product_id", productId);
        map.put("title", authBean.getTitle());
        map.put("cover", authBean.getCover());
        map.put("video_id", authBean.getVideoId());
        RetrofitClient.getService()
                .getProductMediaAddData(map)
                .compose(RxSchedulers.observableIO2Main(pView))
                .subscribe(new ProgressObserver<CommonBean>(presenter) {
                    // The CommonBean body is ignored, so only the fact of success reaches the
                    // model, through setAddSuccess.
                    @Override
                    public void onSuccess(CommonBean data) {
                        mModel.setAddSuccess();
                    }
                });
    }

    /**
     * Fetches videos for the given id as a ProductDescMediaBean and hands them to the model method
     * getProVideoData, which acts as the receiving callback here.
     */
    public void getProVideoData(IProductDescContract.View pView, ProductDescPresenter presenter, String id) {
        RetrofitClient.getService()
                .getProVideoData(id)
                .compose(RxSchedulers.observableIO2Main(pView))
                .subscribe(new ProgressObserver<ProductDescMediaBean>(presenter) {
                    @Override
                    public void onSuccess(ProductDescMediaBean data) {
                        mModel.getProVideoData(data);
                    }
                });
    }

    /**
     * Unlike the string product ids used elsewhere, the media entry to delete is identified by an
     * int id.
     */
    public void getProMediaDeleteData(IProductDescContract.View pView, ProductDescPresenter presenter, int id) {
        RetrofitClient.getService()
                .getProMediaDeleteData(id)
                .compose(RxSchedulers.observableIO2Main(pView))
                .subscribe(new ProgressObserver<CommonBean>(presenter) {
                    @Override
                    public void onSuccess(CommonBean data) {
                        mModel.setProMediaDeleteData(data);
                    }
                });
    }
}
