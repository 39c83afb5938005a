/*
 * Fetches report detail figures and the list of report scenes, passing each result to the model
 * set with setOnCallbackListener. getReportDetailData builds a query map in which -1 marks an
 * omitted optional filter. It then picks one of four service endpoints by data_type. All four
 * return ReportOrderTimeBean and land in setReportOrderData. Both requests are scheduled with
 * observableIO2Main(view) and observed through a ProgressObserver tied to the presenter.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import com.common.base.BaseResponse;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IReportDetailContract;
import net.melvelin.mall.model.bean.ReportOrderTimeBean;
import net.melvelin.mall.model.bean.ReportScenesBean;
import net.melvelin.mall.presenter.ReportDetailPresenter;

/**
 * 数据-详情-业务类
 */
public class ReportDetailHttp {
    IReportDetailContract.Model mModel;

    public void setOnCallbackListener(IReportDetailContract.Model mModel) {
        this.mModel = mModel;
    }

    /**
     * 详情数据
     */
    public void getReportDetailData(IReportDetailContract.View view, ReportDetailPresenter presenter, int date_type, int data_scene,int data_type, int member_id,long begin, long end) {
        // Only date_type is always sent; each other key is added only when its argument is not -1.
        // For example, date_type 2, data_scene -1, member_id 7, begin -1 and end -1 give
        // {date_type=2, shop_id=7}.
        Map<String, Object> map = new HashMap<>();
        map.put("date_type", date_type);
        if (data_scene != -1)
            map.put("data_scene", data_scene);
        // The member_id argument is sent under the key shop_id.
        if (member_id != -1)
            map.put("shop_id", member_id);
        // begin and end are longs and are checked against -1 separately, so a range may be bounded
        // on one side only.
        if (begin != -1)
            map.put("begin", begin);
        if (end != -1)
            map.put("end", end);
        Observable<BaseResponse<ReportOrderTimeBean>> observable=null;
        // 1 selects order data, 2 flow, 3 share and 4 commission. The same map is sent to
        // whichever endpoint is chosen.
        switch (data_type){
            case 1:
                observable = RetrofitClient.getService().getReportOrderData(map);
                break;
            case 2:
                observable = RetrofitClient.getService().getReportFlowData(map);
                break;
            case 3:
                observable = RetrofitClient.getService().getReportShareData(map);
                break;
            case 4:
                observable = RetrofitClient.getService().getReportCommissionData(map);
                break;
        }

        // There is no onFailure override, so an error does not reach the model.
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
    public void getScenesOrderData(IReportDetailContract.View view, ReportDetailPresenter presenter) {
        Observable<BaseResponse<ReportScenesBean>> observable;
        // Takes no parameters, so the scene list does not depend on the date or filter choices.
        observable = RetrofitClient.getService().getScenesOrderData();
        observable.compose(RxSchedulers. <ReportScenesBean>observableIO2Main(view)). subscribe(new ProgressObserver<ReportScenesBean>(presenter) {
            @Override
            public void onSuccess(ReportScenesBean reportScenesBean) {
                mModel.setScenesOrderData(reportScenesBean);
            }
        });

    }
}
