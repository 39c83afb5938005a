/*
 * Loads a paged coupon list and reports either the CouponListBean or a failure to mModel, which
 * setOnCallbackListener must set first.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IPromotionCouponContract;
import net.melvelin.mall.model.bean.CouponListBean;
import net.melvelin.mall.presenter.PromotionCouponPresenter;

public class PromotionCouponHttp {
    IPromotionCouponContract.Model mModel;

    public void setOnCallbackListener(IPromotionCouponContract.Model listener) {
        this.mModel = listener;
    }

    public void getCouponData(IPromotionCouponContract.View pView, PromotionCouponPresenter presenter, int px, int page, int pageSize) {
        // px, page and pageSize come from the caller, while the last two arguments are fixed at 0
        // and 1, so this class never varies them.
        RetrofitClient.getService()
                .getCouponData(px, page, pageSize, 0, 1)
                .compose(RxSchedulers.observableIO2Main(pView))
                .subscribe(new ProgressObserver<CouponListBean>(presenter, false) {
                    @Override
                    public void onSuccess(CouponListBean data) {
                        mModel.setCouponData(data);
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String errorMsg) {
                        // super runs first so ProgressObserver still handles the error. setFailure
                        // then tells the model, which gets no onSuccess for this request.
                        super.onFailure(e, code, errorMsg);
                        mModel.setFailure();
                    }
                });
    }
}
