/*
 * Fetches the business cards of a shop and switches video display for a card, passing results to
 * the registered contract Model. getBusinessCard forwards the returned bean to
 * setBusinessCardData. switchShowVideo ignores its BusinessCardBean response and only calls
 * switchVideoEnableSuccess. getBusinessCard overrides no failure handling, and switchShowVideo's
 * onFailure only defers to the superclass, so the model is told of success alone.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IBusinessCardContract;
import net.melvelin.mall.model.bean.BusinessCardBean;
import net.melvelin.mall.presenter.BusinessCardPresenter;

public class BusinessCardHttp {
    IBusinessCardContract.Model mModel;

    public void setOnCallbackListener(IBusinessCardContract.Model model) {
        this.mModel = model;
    }

    //获取名片
    public void getBusinessCard(IBusinessCardContract.View view, BusinessCardPresenter mPresenter, int shopId) {
        RetrofitClient.getService()
                .getBusinessCardList(shopId)
                .compose(RxSchedulers.<BusinessCardBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<BusinessCardBean>(mPresenter) {
                    @Override
                    public void onSuccess(BusinessCardBean data) {
                        mModel.setBusinessCardData(data);
                    }
                });
    }

    public void switchShowVideo(IBusinessCardContract.View view, BusinessCardPresenter mPresenter, int cardId, int shopId, int type) {
        // setVideoEnable takes shopId first and cardId second, the reverse of this method's
        // parameter order; type passes through unchanged.
        RetrofitClient.getService()
                .setVideoEnable(shopId, cardId, type)
                .compose(RxSchedulers.<BusinessCardBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<BusinessCardBean>(mPresenter) {
                    @Override
                    public void onSuccess(BusinessCardBean data) {
                        mModel.switchVideoEnableSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {
                        super.onFailure(e, errorCode, msg);
                    }
                });
    }


}
