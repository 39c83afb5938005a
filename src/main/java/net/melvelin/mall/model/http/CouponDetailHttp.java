/*
 * Loads one coupon's details and switches a coupon online or offline, passing each successful
 * response to the registered model. Both calls take the coupon id as a string and subscribe a
 * ProgressObserver bound to the presenter through its one-argument constructor. Neither overrides
 * onFailure, so the model hears only of successes. setOnCallbackListener must run before a
 * response comes back.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.ICouponDetailContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.CouponDetailBean;
import net.melvelin.mall.presenter.CouponDetailPresenter;

public class CouponDetailHttp {
    ICouponDetailContract.Model mModel;

    public void setOnCallbackListener(ICouponDetailContract.Model model) {
        mModel = model;
    }

    /**
     * 获取优惠券详情
     * couponId 优惠券id
     */
    public void getCouponDetail(ICouponDetailContract.View view, CouponDetailPresenter presenter,String couponId) {
        RetrofitClient.getService()
                .getCouponDetail(couponId)
                .compose(RxSchedulers.<CouponDetailBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<CouponDetailBean>(presenter) {
                    @Override
                    public void onSuccess(CouponDetailBean result) {
                        mModel.setCouponDetail(result);
                    }
                });
    }

    /**
     * 优惠券上下线
     * couponId 优惠券id
     */
    public void getCouponLineData(ICouponDetailContract.View view, CouponDetailPresenter presenter,
                                  String couponId, int type) {
        // type goes to the service unchanged after couponId; this class gives it no meaning of its
        // own.
        RetrofitClient.getService()
                .getCouponLineData(couponId, type)
                .compose(RxSchedulers.<CommonBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<CommonBean>(presenter) {
                    @Override
                    public void onSuccess(CommonBean result) {
                        mModel.setCouponLineData(result);
                    }
                });
    }
}
