/*
 * Loads the promoter management list, the available shops and the details of one audit entry,
 * handing each response to the model set with setOnCallbackListener. Every request uses the shared
 * Retrofit service, observableIO2Main(view) and a ProgressObserver built with the presenter and
 * false. Only the management-list request overrides onFailure, calling setFailure. The shop and
 * detail requests reach the model only on success.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import com.common.base.BaseResponse;
import io.reactivex.Observable;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.ISaleManageContract;
import net.melvelin.mall.model.bean.SaleInfoBean;
import net.melvelin.mall.model.bean.SaleManageBean;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.presenter.SaleManagePresenter;

/**
 * 销售推广-管理-业务类
 */
public class SaleManageHttp {
    /**
     * Must be assigned before any of the three requests completes; each callback dereferences it.
     */
    ISaleManageContract.Model mModel;
    public void setOnCallbackListener(ISaleManageContract.Model mModel){
        this.mModel=mModel;
    }
    /**
     * 获取管理数据
     */
    public void getSaleManageData(ISaleManageContract.View view, SaleManagePresenter presenter, int page, int size, int channel_no){
        Observable<BaseResponse<SaleManageBean>> observable;
        observable= RetrofitClient.getService().getSaleManageData(channel_no);
        observable.compose(RxSchedulers. <SaleManageBean>observableIO2Main(view)). subscribe(new ProgressObserver<SaleManageBean>(presenter, false ) {

            @Override
            public void onSuccess(SaleManageBean saleManageBean) {
                mModel.setSaleManageData(saleManageBean);
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String msg) {
                super.onFailure(e, errorCode, msg);
                // setFailure follows the parent handler and receives no error details.
                mModel.setFailure();
            }
        });

    }

    /**
     * 获取可用店铺
     */
    public void getShopAvailable(ISaleManageContract.View view, SaleManagePresenter presenter){
        Observable<BaseResponse<ShopManageBean>> observable;
        // Same available-shops endpoint that PromotionMoneyHttp.getShopListData calls, here
        // without an isFirst flag passed back.
        observable= RetrofitClient.getService().getShopAvailable();
        observable.compose(RxSchedulers. <ShopManageBean>observableIO2Main(view)). subscribe(new ProgressObserver<ShopManageBean>(presenter, false ) {

            @Override
            public void onSuccess(ShopManageBean shopManageBean) {
                mModel.setShopAvailable(shopManageBean);
            }
        });

    }

    /**
     * 获取管理明细
     */
    public void getSaleInfoData(ISaleManageContract.View view, SaleManagePresenter presenter, int audit_new_id){
        Observable<BaseResponse<SaleInfoBean>> observable;
        // Fetches the entry by audit_new_id, the same parameter name that
        // SaleExamineHttp.getHandle submits with its decision.
        observable= RetrofitClient.getService().getSaleInfoData(audit_new_id);
        observable.compose(RxSchedulers. <SaleInfoBean>observableIO2Main(view)). subscribe(new ProgressObserver<SaleInfoBean>(presenter, false ) {

            @Override
            public void onSuccess(SaleInfoBean saleInfoBean) {
                mModel.setSaleInfoData(saleInfoBean);
            }
        });

    }
}
