/*
 * Runs the requests for submitting shop details: uploading an image, sending the shop form to
 * either the create or the update endpoint, and loading an existing shop's detail. Each response
 * is handed to the contract model set through setOnCallbackListener, which must be in place before
 * any response arrives. None of these subscriptions override onFailure, so errors reach only the
 * ProgressObserver's own handling and the model is never told of them.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import java.util.List;
import java.util.Map;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IShopAddContract;
import net.melvelin.mall.model.bean.ShopAddBean;
import net.melvelin.mall.model.bean.ShopDetailBean;
import net.melvelin.mall.model.bean.SingleImageBean;
import net.melvelin.mall.presenter.ShopAddPresenter;

import okhttp3.MultipartBody;

public class ShopAddHttp {
    IShopAddContract.Model mModel;

    public void setOnCallbackListener(IShopAddContract.Model model) {
        mModel = model;
    }

    /**
     * Only the first part of the list is uploaded; an empty list throws IndexOutOfBoundsException
     * here, before any request is made.
     */
    public void uploadImage(IShopAddContract.View view, ShopAddPresenter presenter, List<MultipartBody.Part> imgParts) {
        RetrofitClient.getService()
                .uploadImage(imgParts.get(0))
                .compose(RxSchedulers.<SingleImageBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<SingleImageBean>(presenter){
                    @Override
                    public void onSuccess(SingleImageBean data) {
                        mModel.setImgUrlData(data);
                    }
                });
    }

    /**
     * isEdit picks the endpoint (true: getUpdateInfo, false: getConfirmInfo), both yielding a
     * ShopAddBean, and is passed on to setConfirmInfo so the model can tell which one answered.
     */
    public void getConfirmInfo(IShopAddContract.View view, ShopAddPresenter presenter, Map<String,Object> params,boolean isEdit) {
        (isEdit ? RetrofitClient.getService().getUpdateInfo(params) : RetrofitClient.getService().getConfirmInfo(params))
                .compose(RxSchedulers.<ShopAddBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<ShopAddBean>(presenter) {
                    @Override
                    public void onSuccess(ShopAddBean data) {
                        mModel.setConfirmInfo(data,isEdit);
                    }
                });
    }

    public void getShopDetail(IShopAddContract.View view, ShopAddPresenter presenter, int shopId) {
        RetrofitClient.getService()
                .getShopDetail(shopId)
                .compose(RxSchedulers.<ShopDetailBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<ShopDetailBean>(presenter) {
                    @Override
                    public void onSuccess(ShopDetailBean shopDetailBean) {
                        mModel.setShopDetail(shopDetailBean);
                    }
                });
    }
}
