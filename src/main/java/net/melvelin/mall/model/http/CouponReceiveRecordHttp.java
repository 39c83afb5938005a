/*
 * Fetches one page of a coupon's receive records and reports the page or a failure to the
 * registered model. start, size and couponId are forwarded in that order to
 * getCouponReceiveRecordData, with false as the observer's second argument.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.ICouponReceiveRecordContract;
import net.melvelin.mall.model.bean.CouponReceiveRecordBean;
import net.melvelin.mall.presenter.CouponReceiveRecordPresenter;

public class CouponReceiveRecordHttp {
    ICouponReceiveRecordContract.Model mModel;

    public void setOnCallbackListener(ICouponReceiveRecordContract.Model model) {
        mModel = model;
    }

    /**
     * 获取优惠券领取记录数据
     */
    public void getCouponReceiveRecordData(ICouponReceiveRecordContract.View view,
                                           CouponReceiveRecordPresenter presenter,
                                           int start, int size, String couponId) {
        RetrofitClient.getService()
                .getCouponReceiveRecordData(start, size, couponId)
                .compose(RxSchedulers.<CouponReceiveRecordBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<CouponReceiveRecordBean>(presenter, false) {
                    @Override
                    public void onSuccess(CouponReceiveRecordBean result) {
                        mModel.setCouponReceiveRecordData(result);
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String msg) {
                        super.onFailure(e, code, msg);
                        // Follows super.onFailure, so the base handling runs first and the model
                        // then learns that the page load failed.
                        mModel.setFailure();
                    }
                });
    }
}
