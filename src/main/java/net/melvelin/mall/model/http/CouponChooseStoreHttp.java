/*
 * Fetches one page of the store list used for coupon choice and reports either the page or a
 * failure to the registered model. The start and size paging values go to the service unchanged,
 * and the observer is built with false as its second argument.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.ICouponChooseStoreContract;
import net.melvelin.mall.model.bean.CouponChooseStoreBean;
import net.melvelin.mall.presenter.CouponChooseStorePresenter;

public class CouponChooseStoreHttp {
    ICouponChooseStoreContract.Model mModel;

    public void setOnCallbackListener(ICouponChooseStoreContract.Model model) {
        mModel = model;
    }

    /**
     * 获取优惠券选择店铺列表数据
     */
    public void getCouponChooseStoreData(ICouponChooseStoreContract.View view, CouponChooseStorePresenter presenter,
                                         int start, int size) {
        RetrofitClient.getService()
                .getCouponChooseStoreData(start, size)
                .compose(RxSchedulers.<CouponChooseStoreBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<CouponChooseStoreBean>(presenter, false) {
                    @Override
                    public void onSuccess(CouponChooseStoreBean result) {
                        mModel.setCouponChooseStoreData(result);
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String msg) {
                        super.onFailure(e, code, msg);
                        // Runs after super.onFailure, so the base handling happens first and the
                        // model then learns of a failed page load, not only of successes.
                        mModel.setFailure();
                    }
                });
    }
}
