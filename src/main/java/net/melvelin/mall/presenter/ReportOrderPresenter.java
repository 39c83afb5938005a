/*
 * Forwards report-order requests from the view to ReportOrderHttp and relays the results back.
 * Each request first registers this presenter as the callback listener. The matching set method
 * gets the parsed bean and passes only its items or its scenes list to the view.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IReportOrderContract;
import net.melvelin.mall.model.bean.ReportOrderTimeBean;
import net.melvelin.mall.model.bean.ReportScenesBean;
import net.melvelin.mall.model.http.ReportOrderHttp;

public class ReportOrderPresenter extends IReportOrderContract.Presenter implements IReportOrderContract.Model {

    ReportOrderHttp mReportOrderHttp = new ReportOrderHttp();

    @Override
    public void getReportOrderData(int type, int sceneId) {
        mReportOrderHttp.setOnCallbackListener(this);
        mReportOrderHttp.getReportOrderData(getView(), this, type, sceneId);
    }

    @Override
    public void getScenesOrderData() {
        mReportOrderHttp.setOnCallbackListener(this);
        mReportOrderHttp.getScenesOrderData(getView(), this);
    }

    @Override
    public void setReportOrderData(ReportOrderTimeBean bean) {
        // Only the item list reaches the view, so other fields of the bean are not used here.
        getView().setReportOrderData(bean.getItems());
    }

    @Override
    public void setScenesOrderData(ReportScenesBean bean) {
        getView().setScenesOrderData(bean.getScenes());
    }
}
