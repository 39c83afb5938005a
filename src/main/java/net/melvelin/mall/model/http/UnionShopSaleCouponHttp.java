/*
 * Loads a page of coupons for a shop within a union and passes it to the contract Model registered
 * with setOnCallbackListener. On failure it calls setFailure on the Model once ProgressObserver's
 * failure handling has run. The Model must be registered before the reply arrives, since both
 * callbacks use it directly.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IUnionShopSaleCouponContract;
import net.melvelin.mall.model.bean.CouponListBean;
import net.melvelin.mall.presenter.UnionShopSaleCouponPresenter;

public class UnionShopSaleCouponHttp {
    IUnionShopSaleCouponContract.Model mModel;

    public void setOnCallbackListener(IUnionShopSaleCouponContract.Model model) {
        mModel = model;
    }

    public void getCouponListData(IUnionShopSaleCouponContract.View view, UnionShopSaleCouponPresenter presenter,
                                  int unionId, int shopId, int type, int page) {
        // Sends unionId, shopId, type and page in that order, followed by the fixed value 1, which
        // callers cannot change.
        RetrofitClient.getService().getCouponData(unionId, shopId, type, page, 1)
                .compose(RxSchedulers.observableIO2Main(view)) //切换线程
                .subscribe(new ProgressObserver<CouponListBean>(presenter, false) {
                    @Override
                    public void onSuccess(CouponListBean couponListBean) {
                        mModel.setCouponListData(couponListBean);
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String msg) {
                        super.onFailure(e, code, msg);
                        mModel.setFailure();
                    }
                });
    }
}
