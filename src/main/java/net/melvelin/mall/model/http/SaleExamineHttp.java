/*
 * Submits a decision on one promoter audit entry and passes the server's reply to the model set
 * with setOnCallbackListener. The call goes through the shared Retrofit service with
 * observableIO2Main(view) and a presenter-bound ProgressObserver.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import com.common.base.BaseResponse;
import io.reactivex.Observable;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.ISaleExamineContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.presenter.SaleExaminePresenter;

/**
 * 销售推广-审核-业务类
 */
public class SaleExamineHttp {
    /**
     * Must be set before the reply arrives, since the success callback dereferences it.
     */
    ISaleExamineContract.Model mModel;
    public void setOnCallbackListener(ISaleExamineContract.Model mModel){
        this.mModel=mModel;
    }
    /**
     * 获取处理数据
     */
    public void getHandle(ISaleExamineContract.View view, SaleExaminePresenter presenter,int audit_new_id,int conf){
        Observable<BaseResponse<CommonBean>> observable;
        // audit_new_id and conf are sent as given, with no checks on their values here.
        observable= RetrofitClient.getService().getHandleSale(audit_new_id,conf);
        observable.compose(RxSchedulers. <CommonBean>observableIO2Main(view)). subscribe(new ProgressObserver<CommonBean>(presenter, false ) {

            @Override
            public void onSuccess(CommonBean commonBean) {
                // There is no onFailure override, so setHandleSale is called only when the request
                // succeeds.
                mModel.setHandleSale(commonBean);
            }
        });

    }

}
