/*
 * Sends the two coupon-code requests, a detail lookup and a code check, and hands each successful
 * result to the model registered through setOnCallbackListener. Each method builds its call from
 * RetrofitClient's service and composes it with the transformer made from the view. It then
 * subscribes a ProgressObserver tied to the presenter. The model must be registered before any
 * response arrives, because the success callbacks call it directly.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.ICouponCheckContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.CouponCodeBean;
import net.melvelin.mall.presenter.CouponCheckPresenter;

public class CouponCheckHttp {
    /**
     * Null until setOnCallbackListener runs; a success that arrives before then would throw a
     * NullPointerException.
     */
    ICouponCheckContract.Model mModel;

    public void setOnCallbackListener(ICouponCheckContract.Model model) {
        mModel = model;
    }

    /**
     * 获取票券码详情
     */
    public void getCodeDetail(ICouponCheckContract.View view, CouponCheckPresenter presenter,
                              String code, String feeFormat) {
        // There is no onFailure override here, so a failed lookup never reaches the model and is
        // left to ProgressObserver's own handling.
        RetrofitClient.getService()
                .getCodeDetail(code, feeFormat)
                .compose(RxSchedulers.<CouponCodeBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<CouponCodeBean>(presenter) {
                    @Override
                    public void onSuccess(CouponCodeBean result) {
                        mModel.setCodeDetail(result);
                    }
                });
    }

    /**
     * 票券码验证
     */
    public void getCodeCheck(ICouponCheckContract.View view, CouponCheckPresenter presenter,
                             String code, int codeType) {
        RetrofitClient.getService()
                .getCodeCheck(code, codeType)
                .compose(RxSchedulers.<CommonBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<CommonBean>(presenter) {
                    @Override
                    public void onSuccess(CommonBean result) {
                        mModel.setCodeCheck(result);
                    }
                });
    }
}
