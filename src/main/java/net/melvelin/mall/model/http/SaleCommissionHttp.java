/*
 * Loads paged commission records and the commission total, delivering each to the model set with
 * setOnCallbackListener. Both requests use the shared Retrofit service, observableIO2Main(view)
 * and a ProgressObserver tied to the presenter. The paged request reports errors to the model
 * through setFailure. The total request has no failure override and reports only success.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import com.common.base.BaseResponse;
import io.reactivex.Observable;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.ISaleCommissionContract;
import net.melvelin.mall.model.bean.SaleCommissionBean;
import net.melvelin.mall.model.bean.SaleCommissionTotalBean;
import net.melvelin.mall.presenter.SaleCommissionPresenter;

/**
 * 销售推广-佣金-业务类
 */
public class SaleCommissionHttp {
    /**
     * Must be set before a response arrives, since every callback here dereferences it.
     */
    ISaleCommissionContract.Model mModel;
    public void setOnCallbackListener(ISaleCommissionContract.Model mModel){
        this.mModel=mModel;
    }
    /**
     * 获取佣金数据
     */
    public void getSaleCommissionData(ISaleCommissionContract.View view, SaleCommissionPresenter presenter, int page, int size){
        Observable<BaseResponse<SaleCommissionBean>> observable;
        // page and size go to the service unchanged.
        observable= RetrofitClient.getService().getSaleCommissionData(page,size);
        observable.compose(RxSchedulers. <SaleCommissionBean>observableIO2Main(view)). subscribe(new ProgressObserver<SaleCommissionBean>(presenter, false ) {

            @Override
            public void onSuccess(SaleCommissionBean saleCommissionBean) {
                mModel.setSaleCommissionData(saleCommissionBean);
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String msg) {
                // The parent handler runs first; setFailure then receives no error code or
                // message.
                super.onFailure(e, errorCode, msg);
                mModel.setFailure();
            }
        });

    }

    /**
     * 获取总额
     */
    public void getSaleTotal(ISaleCommissionContract.View view, SaleCommissionPresenter presenter){
        Observable<BaseResponse<SaleCommissionTotalBean>> observable;
        observable= RetrofitClient.getService().getSaleTotal();
        // Built with the one-argument ProgressObserver constructor, unlike the paged request's
        // (presenter, false).
        observable.compose(RxSchedulers. <SaleCommissionTotalBean>observableIO2Main(view)). subscribe(new ProgressObserver<SaleCommissionTotalBean>(presenter) {

            @Override
            public void onSuccess(SaleCommissionTotalBean saleCommissionTotalBean) {
                // The model is called only on success.
                mModel.setSaleTotal(saleCommissionTotalBean);
            }
        });

    }
}
