/*
 * Uploads a single image and submits or updates an application form through the Retrofit service,
 * passing each successful result to the IWeChatApplyContract.Model registered via
 * setOnCallbackListener. Both calls use the same compose-and-subscribe chain with a
 * ProgressObserver built on the presenter. Only success is forwarded, so a failed call never
 * reaches the model.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import java.util.List;
import java.util.Map;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IWeChatApplyContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.SingleImageBean;
import net.melvelin.mall.presenter.WeChatApplyPresenter;

import okhttp3.MultipartBody;

public class WeChatApplyHttp {
    IWeChatApplyContract.Model mModel;

    public void setOnCallbackListener(IWeChatApplyContract.Model listener) {
        mModel = listener;
    }

    /**
     * Only the first part of list is sent, and an empty list throws IndexOutOfBoundsException
     * before any request is made.
     */
    public void uploadImage(IWeChatApplyContract.View view, WeChatApplyPresenter presenter, List<MultipartBody.Part> list) {
        RetrofitClient
                .getService()
                .uploadImage(list.get(0))
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<SingleImageBean>(presenter) {
                    @Override
                    public void onSuccess(SingleImageBean beans) {
                        mModel.setImgUrlData(beans);
                    }
                });
    }

    /**
     * The id only picks the endpoint; the same map goes to either call, and both results are
     * handled by the one observer below.
     */
    public void getWeChatApplyData(IWeChatApplyContract.View view, WeChatApplyPresenter presenter, Map<String, String> map, int id) {
        // -1 means a new application, otherwise an existing one is updated
        (id == -1
                ? RetrofitClient
                        .getService()
                        .getWeChatApplyData(map)
                : RetrofitClient
                        .getService()
                        .getWeChatUpdateData(map))
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<CommonBean>(presenter) {
                    @Override
                    public void onSuccess(CommonBean beans) {
                        mModel.setWeChatApplyData(beans);
                    }
                });

    }
}
