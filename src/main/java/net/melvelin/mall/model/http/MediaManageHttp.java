/*
 * Fetches one page of the media list and gives the MediaManageBean to IMediaManageContract.Model,
 * or calls setFailure on it when the request fails. mModel must be set through
 * setOnCallbackListener before a response arrives.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IMediaManageContract;
import net.melvelin.mall.model.bean.MediaManageBean;
import net.melvelin.mall.presenter.MediaManagePresenter;

public class MediaManageHttp {
    IMediaManageContract.Model mModel;

    public void setOnCallbackListener(IMediaManageContract.Model model) {
        mModel = model;
    }

    public void getMediaManageData(IMediaManageContract.View view, MediaManagePresenter presenter, int page, int size) {
        RetrofitClient.getService().getMediaManageData(page, size)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<MediaManageBean>(presenter, false) {
                    @Override
                    public void onSuccess(MediaManageBean mediaManageBean) {
                        mModel.setMediaManageData(mediaManageBean);
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String errorMsg) {
                        // super.onFailure keeps the base error handling, and it runs before the
                        // model is told.
                        super.onFailure(e, errorCode, errorMsg);
                        mModel.setFailure();
                    }
                });
    }
}
