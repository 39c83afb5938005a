/*
 * Drives a payment registration form: it uploads form images one at a time, requests a
 * verification code for a phone number, and submits a new registration or updates an existing one
 * through the Retrofit service. Results go to the IWxPayInfoContract.Model set via
 * setOnCallbackListener, except for the code request, which only shows a short toast. Every call
 * composes RxSchedulers.observableIO2Main(view) and subscribes a ProgressObserver on the
 * presenter. The two submit methods pass the same nineteen form fields in the same order, and
 * updateData adds applyId in front.
 */
package net.melvelin.mall.model.http;

import com.common.base.BaseApplication;
import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;
import com.common.utils.ToastUtil;

import java.util.List;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IWxPayInfoContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.SingleImageBean;
import net.melvelin.mall.presenter.WxPayInfoPresenter;

import okhttp3.MultipartBody;

public class WxPayInfoHttp {
    /**
     * Read inside every callback except getCode's, so it must be set before any response arrives.
     */
    IWxPayInfoContract.Model mModel;

    public void setOnCallbackListener(IWxPayInfoContract.Model listener) {
        mModel = listener;
    }

    /**
     * index is not sent; the observer captures it and returns it with the result or the failure,
     * so the model can match the reply to the upload that started it. For example, index 2 comes
     * back as setImgUrlData(beans, 2) or setFailure(2). Only list.get(0) is uploaded, and an empty
     * list throws before the request.
     */
    public void uploadImage(IWxPayInfoContract.View view, WxPayInfoPresenter presenter, List<MultipartBody.Part> list, int index) {
        RetrofitClient
                .getService()
                .uploadImage(list.get(0))
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<SingleImageBean>(presenter) {
                    @Override
                    public void onSuccess(SingleImageBean beans) {
                        mModel.setImgUrlData(beans, index);
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {
                        super.onFailure(e, errorCode, msg);
                        mModel.setFailure(index);

                    }
                });
    }

    /**
     * The reply bean is ignored and the model is not called; success shows a toast through the
     * application instance, and failure is left to ProgressObserver.
     */
    public void getCode(IWxPayInfoContract.View view, WxPayInfoPresenter presenter, String phone) {
        RetrofitClient
                .getService().getCode(phone)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<CommonBean>(presenter) {
                    @Override
                    public void onSuccess(CommonBean beans) {
                        ToastUtil.showShort(BaseApplication.getInstance(), "发送成功");
                    }
                });
    }

    /**
     * Arguments are forwarded by position to addPayRegisterData, so their order must match that
     * call; swapping two strings compiles but sends them in the wrong fields. On success the model
     * gets a bare onSuccess with no response data.
     */
    public void addData(IWxPayInfoContract.View view, WxPayInfoPresenter presenter, String account, String accountName,
                        String address, String addressCity,
                        String addressCounty, String addressDistrict,
                        String contact, String contactEmail,
                        String contactMobile, String contactName,
                        String contactPhone, String idCard,
                        String idCardCopy, String idCardNational,
                        String merchantName, String storeEntrance,
                        String storeName, String storeStreet,
                        String storeUrl) {
        RetrofitClient
                .getService()
                .addPayRegisterData(account, accountName,
                        address, addressCity,
                        addressCounty, addressDistrict,
                        contact, contactEmail,
                        contactMobile, contactName,
                        contactPhone, idCard,
                        idCardCopy, idCardNational,
                        merchantName, storeEntrance,
                        storeName, storeStreet,
                        storeUrl)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<CommonBean>(presenter) {
                    @Override
                    public void onSuccess(CommonBean beans) {
                        mModel.onSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {
                        super.onFailure(e, errorCode, msg);
                    }
                });
    }

    /**
     * Same as addData, with applyId prepended and sent to updateWxPayRegisterData. applyId is a
     * String here, and success reaches the model through the same onSuccess, so the model cannot
     * tell an update from an add.
     */
    public void updateData(IWxPayInfoContract.View view, WxPayInfoPresenter presenter, String applyId, String account, String accountName,
                           String address, String addressCity,
                           String addressCounty, String addressDistrict,
                           String contact, String contactEmail,
                           String contactMobile, String contactName,
                           String contactPhone, String idCard,
                           String idCardCopy, String idCardNational,
                           String merchantName, String storeEntrance,
                           String storeName, String storeStreet,
                           String storeUrl) {
        RetrofitClient
                .getService()
                .updateWxPayRegisterData(applyId, account, accountName,
                        address, addressCity,
                        addressCounty, addressDistrict,
                        contact, contactEmail,
                        contactMobile, contactName,
                        contactPhone, idCard,
                        idCardCopy, idCardNational,
                        merchantName, storeEntrance,
                        storeName, storeStreet,
                        storeUrl)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<CommonBean>(presenter) {
                    @Override
                    public void onSuccess(CommonBean beans) {
                        mModel.onSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {
                        super.onFailure(e, errorCode, msg);
                    }
                });
    }
}
