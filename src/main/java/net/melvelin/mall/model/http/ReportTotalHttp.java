/*
 * Loads the overview report and the report scene list and hands each result to the model set via
 * setOnCallbackListener. Requests run through the shared Retrofit service with
 * observableIO2Main(view) and a presenter-bound ProgressObserver. Neither defines onFailure, so
 * only successes reach the model.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import com.common.base.BaseResponse;
import io.reactivex.Observable;

import java.util.Map;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IReportTotalContract;
import net.melvelin.mall.model.bean.ReportScenesBean;
import net.melvelin.mall.model.bean.ReportTotalBean;
import net.melvelin.mall.presenter.ReportTotalPresenter;

/**
 * 数据-业务类
 */
public class ReportTotalHttp {
    /**
     * Must be assigned before either request completes; both callbacks dereference it.
     */
    IReportTotalContract.Model mModel;
    public void setOnCallbackListener(IReportTotalContract.Model mModel){
        this.mModel=mModel;
    }
    /**
     * 获取场景数据
     */
    public void getScenesOrderData(IReportTotalContract.View view, ReportTotalPresenter presenter){
        Observable<BaseResponse<ReportScenesBean>> observable;
        observable= RetrofitClient.getService().getScenesOrderData();
        observable.compose(RxSchedulers. <ReportScenesBean>observableIO2Main(view)). subscribe(new ProgressObserver<ReportScenesBean>(presenter) {
            @Override
            public void onSuccess(ReportScenesBean reportScenesBean) {
                mModel.setScenesOrderData(reportScenesBean);
            }
        });

    }
    /**
     * 总览数据
     */
    public void getReportData(IReportTotalContract.View view, ReportTotalPresenter presenter, Map<String,Object> map,final int indicator_type){
        Observable<BaseResponse<ReportTotalBean>> observable;
        // The caller builds the query map, and it is passed to the service as given, with no keys
        // added or checked here.
        observable= RetrofitClient.getService().getReportData(map);
        observable.compose(RxSchedulers. <ReportTotalBean>observableIO2Main(view)). subscribe(new ProgressObserver<ReportTotalBean>(presenter) {
            @Override
            public void onSuccess(ReportTotalBean reportScenesBean) {
                // indicator_type is never sent to the server. It is captured and returned with the
                // bean so the model can match the response to the indicator it was requested for.
                mModel.setReportData(reportScenesBean,indicator_type);
            }
        });

    }
}
