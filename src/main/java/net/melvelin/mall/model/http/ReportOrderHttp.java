/*
 * Requests order figures for a date range and the list of report scenes, forwarding each result to
 * the model registered through setOnCallbackListener. Both calls go through the shared Retrofit
 * service and switch threads with observableIO2Main(view). A ProgressObserver bound to the
 * presenter observes each call. Neither overrides onFailure, so errors do not reach the model.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import com.common.base.BaseResponse;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IReportOrderContract;
import net.melvelin.mall.model.bean.ReportOrderTimeBean;
import net.melvelin.mall.model.bean.ReportScenesBean;
import net.melvelin.mall.presenter.ReportOrderPresenter;

/**
 * 订单-业务类
 */
public class ReportOrderHttp {
    /**
     * Must be set before any request completes, since the success callbacks dereference it.
     */
    IReportOrderContract.Model mModel;
    public void setOnCallbackListener(IReportOrderContract.Model mModel){
        this.mModel=mModel;
    }
    /**
     * 指定时间范围内的订单情况
     */
    public void getReportOrderData(IReportOrderContract.View view, ReportOrderPresenter presenter,int date_type,int data_scene){

        // date_type is always sent, data_scene only when it is not -1. For example, date_type 1
        // with data_scene -1 sends just {date_type=1}.
        Map<String,Object> map=new HashMap<>();
        map.put("date_type",date_type);
        if (data_scene!=-1)
            map.put("data_scene",data_scene);
        Observable<BaseResponse<ReportOrderTimeBean>> observable;
        // Same order endpoint that ReportDetailHttp uses for data_type 1, here without shop_id,
        // begin or end.
        observable= RetrofitClient.getService().getReportOrderData(map);
        observable.compose(RxSchedulers. <ReportOrderTimeBean>observableIO2Main(view)). subscribe(new ProgressObserver<ReportOrderTimeBean>(presenter) {
            @Override
            public void onSuccess(ReportOrderTimeBean reportOrderTimeBean) {
                mModel.setReportOrderData(reportOrderTimeBean);
            }
        });
    }

    /**
     * 获取场景数据
     */
    public void getScenesOrderData(IReportOrderContract.View view, ReportOrderPresenter presenter){
        Observable<BaseResponse<ReportScenesBean>> observable;
        // The scene request has no parameters and is identical to the ones in ReportDetailHttp and
        // ReportTotalHttp.
        observable= RetrofitClient.getService().getScenesOrderData();
        observable.compose(RxSchedulers. <ReportScenesBean>observableIO2Main(view)). subscribe(new ProgressObserver<ReportScenesBean>(presenter) {
            @Override
            public void onSuccess(ReportScenesBean reportScenesBean) {
                mModel.setScenesOrderData(reportScenesBean);
            }
        });

    }
}
