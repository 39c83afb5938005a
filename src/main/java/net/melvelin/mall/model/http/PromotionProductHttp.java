/*
 * Loads one page of sales-promotion data for the product screen and reports it to the model set
 * through setOnCallbackListener. The request runs through the shared Retrofit service and the
 * IO-to-main scheduler. A ProgressObserver bound to the presenter then calls setPromotionMoneyData
 * on success or setFailure on error.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import com.common.base.BaseResponse;
import io.reactivex.Observable;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IPromotionProductContract;
import net.melvelin.mall.model.bean.SaleProductBean;
import net.melvelin.mall.presenter.PromotionProductPresenter;

/**
 * 销售推广-商品-业务类
 */
public class PromotionProductHttp {
    /**
     * Must be set before the response arrives, since both callbacks dereference it.
     */
    IPromotionProductContract.Model mModel;
    public void setOnCallbackListener(IPromotionProductContract.Model mModel){
        this.mModel=mModel;
    }
    /**
     * 获取销售推广数据
     */
    public void getPromotionMoneyData(IPromotionProductContract.View view, PromotionProductPresenter presenter, int status, int page, int size){
        Observable<BaseResponse<SaleProductBean>> observable;
        // Calls the same endpoint as PromotionMoneyHttp.getPromotionMoneyData, with status, page
        // and size passed unchanged.
        observable= RetrofitClient.getService().getPromotionMoneyData(status,page,size);
        observable.compose(RxSchedulers. <SaleProductBean>observableIO2Main(view)). subscribe(new ProgressObserver<SaleProductBean>(presenter, false ) {

            @Override
            public void onSuccess(SaleProductBean saleProductBean) {
                mModel.setPromotionMoneyData(saleProductBean);
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String msg) {
                // The parent error handling runs before the model's setFailure, which receives no
                // error code or message.
                super.onFailure(e, errorCode, msg);
                mModel.setFailure();
            }
        });

    }

}
