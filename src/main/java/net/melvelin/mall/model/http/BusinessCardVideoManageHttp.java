/*
 * Lists a card's videos, deletes one video, and switches video display, reporting to the
 * registered contract Model. Each call subscribes a single-argument ProgressObserver. Only success
 * reaches the model, and switchShowVideo's onFailure just defers to the superclass. The responses
 * of the delete and switch calls are not read, so the model learns only that they succeeded.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IBusinessCardVideoManageContract;
import net.melvelin.mall.model.bean.BusinessCardBean;
import net.melvelin.mall.model.bean.BusinessCardVideoListBean;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.presenter.BusinessCardVideoManagePresenter;

public class BusinessCardVideoManageHttp {
    IBusinessCardVideoManageContract.Model mModel;

    public void setOnCallbackListener(IBusinessCardVideoManageContract.Model model) {
        this.mModel = model;
    }

    //删除视频
    public void getDeleteMedia(IBusinessCardVideoManageContract.View view, BusinessCardVideoManagePresenter mPresenter, int shopId, int mediaId) {
        // getDeleteMedia takes shopId then mediaId, the same order as this method's parameters.
        RetrofitClient.getService()
                .getDeleteMedia(shopId,mediaId)
                .compose(RxSchedulers.<CommonBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<CommonBean>(mPresenter) {
                    @Override
                    public void onSuccess(CommonBean data) {
                        mModel.setDeleteMedia();
                    }
                });
    }

    public void switchShowVideo(IBusinessCardVideoManageContract.View view, BusinessCardVideoManagePresenter mPresenter, int cardId, int shopId, int type) {
        // Same request as in the business card class, with shopId moved ahead of cardId for
        // setVideoEnable.
        RetrofitClient.getService()
                .setVideoEnable(shopId, cardId, type)
                .compose(RxSchedulers.<BusinessCardBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<BusinessCardBean>(mPresenter) {
                    @Override
                    public void onSuccess(BusinessCardBean data) {
                        // Unlike the business card class, the requested type is handed back to the
                        // model; since the response is ignored, type is the only record here of
                        // the state asked for.
                        mModel.switchVideoEnableSuccess(type);
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {
                        super.onFailure(e, errorCode, msg);
                    }
                });
    }

    //获取名片视频列表
    public void getCardVideoList(IBusinessCardVideoManageContract.View view, BusinessCardVideoManagePresenter mPresenter, int cardId, int shopId) {
        // getCardVideoList takes cardId first and shopId second, the opposite order to
        // setVideoEnable.
        RetrofitClient.getService()
                .getCardVideoList(cardId,shopId)
                .compose(RxSchedulers.<BusinessCardVideoListBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<BusinessCardVideoListBean>(mPresenter) {
                    @Override
                    public void onSuccess(BusinessCardVideoListBean data) {
                        mModel.setCardVideoList(data);
                    }
                });
    }

}
