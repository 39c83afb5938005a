/*
 * Builds report queries, sends them through ReportTotalHttp with this presenter as the callback
 * listener, and adapts the responses for display. Scene lists become selectable entries with the
 * first one preselected. Report results go back to the view as indicator data together with an
 * indicator type.
 */
package net.melvelin.mall.presenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.melvelin.mall.contract.IReportTotalContract;
import net.melvelin.mall.model.bean.ReportScenesBean;
import net.melvelin.mall.model.bean.ReportTotalBean;
import net.melvelin.mall.model.bean.SelectBean;
import net.melvelin.mall.model.http.ReportTotalHttp;

public class ReportTotalPresenter extends IReportTotalContract.Presenter implements IReportTotalContract.Model {

    ReportTotalHttp mReportTotalHttp = new ReportTotalHttp();

    @Override
    public void getScenesOrderData() {
        mReportTotalHttp.setOnCallbackListener(this);
        mReportTotalHttp.getScenesOrderData(getView(), this);
    }

    @Override
    public void getReportData(int type, int scene, int indicatorType, int shopId) {
        // A value of -1 for scene or shopId means the key is left out of the query map rather than
        // sent as -1. For example, getReportData(1, -1, 2, 7) builds date_type=1, indicator_type=2
        // and shop_id=7, with no data_scene.
        Map<String, Object> map = new HashMap<>();
        map.put("date_type", type);
        if (scene != -1) {
            map.put("data_scene", scene);
        }
        map.put("indicator_type", indicatorType);
        if (shopId != -1) {
            map.put("shop_id", shopId);
        }
        mReportTotalHttp.setOnCallbackListener(this);
        mReportTotalHttp.getReportData(getView(), this, map,indicatorType);
    }

    @Override
    public void setScenesOrderData(ReportScenesBean bean) {
        List<SelectBean> list = new ArrayList<>();
        for (int i = 0; i < bean.getScenes().size(); i++) {
            ReportScenesBean.ScenesBean tempBean = bean.getScenes().get(i);
            // Each scene id becomes a string key and only index 0 is marked selected, so an empty
            // scene list gives an empty list with nothing selected.
            list.add(new SelectBean(tempBean.getScene() + "", tempBean.getTitle(), i == 0));
        }
        getView().setScenesOrderData(list);
    }

    @Override
    public void setReportData(ReportTotalBean bean,int indicatorType) {
        getView().setReportData(bean.getIndicator(),indicatorType);
    }
}
