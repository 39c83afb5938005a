/*
 * Requests one page of coupons of a given type and reports the page, or a failure, to the
 * registered model. Only start, size and couponType come from the caller.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.ICouponListContract;
import net.melvelin.mall.model.bean.CouponListBean;
import net.melvelin.mall.presenter.CouponListPresenter;

public class CouponListHttp {
    ICouponListContract.Model mModel;

    public void setOnCallbackListener(ICouponListContract.Model model) {
        mModel = model;
    }

    /**
     * 获取优惠券列表数据
     */
    public void getCouponListData(ICouponListContract.View view, CouponListPresenter presenter,
                                  int start, int size, int couponType) {
        // The last two arguments of getCouponData are fixed at 0 and 1 for every call from this
        // class, so callers cannot vary them.
        RetrofitClient.getService()
                .getCouponData(start, size,couponType,0,1)
                .compose(RxSchedulers.<CouponListBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<CouponListBean>(presenter, false) {
                    @Override
                    public void onSuccess(CouponListBean result) {
                        mModel.setCouponListData(result);
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String msg) {
                        super.onFailure(e, code, msg);
                        // Called after the base handling so the model can react to a failed page
                        // load as well as a successful one.
                        mModel.setFailure();
                    }
                });
    }
}
