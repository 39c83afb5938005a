/*
 * Uploads one image, then updates an existing brand or adds a new one, and reports each outcome to
 * the registered contract Model. Every method builds a request on the shared Retrofit service and
 * composes it with the transformer built from the view. It then subscribes a ProgressObserver
 * created with the single-argument constructor. Success calls setImgUrlData for the upload and
 * success for both writes. Every failure runs the superclass handling before mModel.setFailure, so
 * the model hears of each outcome.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import java.util.List;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IBrandEditContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.SingleImageBean;
import net.melvelin.mall.presenter.BrandEditPresenter;

import okhttp3.MultipartBody;

public class BrandEditHttp {

    /**
     * Set by setOnCallbackListener; it must be non-null before any response arrives.
     */
    IBrandEditContract.Model mModel;

    public void setOnCallbackListener(IBrandEditContract.Model model) {
        this.mModel = model;
    }

    //上传图片
    public void uploadImage(IBrandEditContract.View view, BrandEditPresenter mPresenter, List<MultipartBody.Part> parts) {
        // Only the first part of the list is uploaded and any further parts are ignored; an empty
        // list throws IndexOutOfBoundsException here, before any request is made.
        RetrofitClient.getService()
                .uploadImage(parts.get(0))
                .compose(RxSchedulers.<SingleImageBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<SingleImageBean>(mPresenter) {
                    @Override
                    public void onSuccess(SingleImageBean data) {
                        mModel.setImgUrlData(data);
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {
                        super.onFailure(e, errorCode, msg);
                        mModel.setFailure();
                    }
                });
    }

    public void uppdateData(IBrandEditContract.View view, BrandEditPresenter mPresenter, String id, String name, String url) {
        // The service takes url, name, id, the reverse of this method's parameter order, so keep
        // that mapping if either signature changes.
        RetrofitClient.getService()
                .updateBrandData(url, name, id)
                .compose(RxSchedulers.<CommonBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<CommonBean>(mPresenter) {
                    @Override
                    public void onSuccess(CommonBean data) {
                        mModel.success();
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {
                        super.onFailure(e, errorCode, msg);
                        mModel.setFailure();
                    }
                });
    }

    public void addData(IBrandEditContract.View view, BrandEditPresenter mPresenter, String name, String url) {
        // addBrandData takes url before name, again the reverse of the parameter order, and unlike
        // uppdateData it receives no id.
        RetrofitClient.getService()
                .addBrandData(url, name)
                .compose(RxSchedulers.<CommonBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<CommonBean>(mPresenter) {
                    @Override
                    public void onSuccess(CommonBean data) {
                        mModel.success();
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {
                        super.onFailure(e, errorCode, msg);
                        mModel.setFailure();
                    }
                });
    }
}
