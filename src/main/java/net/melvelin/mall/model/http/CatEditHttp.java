/*
 * Uploads one image, then updates or adds a category, sending each result to the registered
 * contract Model, in the same pattern as the brand edit class. Every request uses a
 * single-argument ProgressObserver and reports success through setImgUrlData or success. On
 * failure, each runs the superclass handling before mModel.setFailure.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import java.util.List;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.ICatEditContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.SingleImageBean;
import net.melvelin.mall.presenter.CatEditPresenter;

import okhttp3.MultipartBody;

public class CatEditHttp {

    /**
     * Shared callback target set by setOnCallbackListener; a response arriving while it is null
     * throws NullPointerException.
     */
    ICatEditContract.Model mModel;

    public void setOnCallbackListener(ICatEditContract.Model model) {
        this.mModel = model;
    }

    //上传图片
    public void uploadImage(ICatEditContract.View view, CatEditPresenter mPresenter, List<MultipartBody.Part> parts) {
        // Only parts.get(0) is sent; an empty list throws IndexOutOfBoundsException before the
        // request is built, and further parts are ignored.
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

    public void uppdateData(ICatEditContract.View view, CatEditPresenter mPresenter, String name, String depict, String url) {
        // updateCatData receives url, depict, name, the reverse of this method's name, depict, url
        // order, so keep that mapping if either signature changes.
        RetrofitClient.getService()
                .updateCatData(url, depict, name)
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

    public void addData(ICatEditContract.View view, CatEditPresenter mPresenter, String name, String url) {
        // addCatData receives url then name, again reversed from the parameters, and no
        // description is sent.
        RetrofitClient.getService()
                .addCatData(url, name)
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
