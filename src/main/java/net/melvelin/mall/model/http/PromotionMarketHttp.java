/*
 * Loads a paged list of available marketing promotions and forwards the PromotionMarketBean or a
 * failure to mModel, which must be set beforehand.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IPromotionMarketContract;
import net.melvelin.mall.model.bean.PromotionMarketBean;
import net.melvelin.mall.presenter.PromotionMarketPresenter;

public class PromotionMarketHttp {
    IPromotionMarketContract.Model mModel;

    public void setOnCallbackListener(IPromotionMarketContract.Model listener) {
        this.mModel = listener;
    }

    /**
     * isShow is not part of the request; it goes straight to the ProgressObserver's second
     * argument, which the other classes here fix at false or omit. px, page and pageSize are
     * forwarded in that order.
     */
    public void getMarketListData(IPromotionMarketContract.View pView, PromotionMarketPresenter presenter, boolean isShow, int px, int page, int pageSize) {
        RetrofitClient.getService()
                .getMarketAvailableData(px, page, pageSize)
                .compose(RxSchedulers.observableIO2Main(pView))
                .subscribe(new ProgressObserver<PromotionMarketBean>(presenter, isShow) {
                    @Override
                    public void onSuccess(PromotionMarketBean data) {
                        mModel.setMarketListData(data);
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String errorMsg) {
                        // Base failure handling runs first, and setFailure follows so the model
                        // also learns of the failure.
                        super.onFailure(e, code, errorMsg);
                        mModel.setFailure();
                    }
                });
    }
}
