/*
 * Loads sales report data and the list of order scenes. getReportDetailData passes its filters and
 * time range straight to ReportDetailHttp, and setReportOrderData forwards that reply unchanged.
 * The scenes reply is turned into selectable items before display.
 */
package net.melvelin.mall.presenter;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.contract.IReportDetailContract;
import net.melvelin.mall.model.bean.ReportOrderTimeBean;
import net.melvelin.mall.model.bean.ReportScenesBean;
import net.melvelin.mall.model.bean.SelectBean;
import net.melvelin.mall.model.http.ReportDetailHttp;

public class ReportDetailPresenter extends IReportDetailContract.Presenter implements IReportDetailContract.Model {
    ReportDetailHttp mReportDetailHttp = new ReportDetailHttp();

    @Override
    public void getReportDetailData(int type, int result, int saleType, int statRange, long startTime, long endTime) {
        mReportDetailHttp.setOnCallbackListener(this);
        mReportDetailHttp.getReportDetailData(getView(), this, type, result, saleType, statRange, startTime, endTime);
    }

    @Override
    public void getScenesOrderData() {
        mReportDetailHttp.setOnCallbackListener(this);
        mReportDetailHttp.getScenesOrderData(getView(), this);
    }

    @Override
    public void setReportOrderData(ReportOrderTimeBean bean) {
        getView().setReportOrderData(bean);
    }

    @Override
    public void setScenesOrderData(ReportScenesBean bean) {
        // A fresh list is built on each reply, so an empty scenes list gives the view an empty
        // list.
        List<SelectBean> scenesList = new ArrayList<>();
        List<ReportScenesBean.ScenesBean> beans = bean.getScenes();
        // The first scene starts out selected
        for (int i = 0; i < beans.size(); i++) {
            ReportScenesBean.ScenesBean scenesBean = beans.get(i);
            // The numeric scene becomes a string key through + "". For example, scene 3 at index 0
            // gives SelectBean("3", its title, true), and every later scene gets false.
            scenesList.add(new SelectBean(scenesBean.getScene() + "", scenesBean.getTitle(), i == 0));
        }
        getView().setScenesOrderData(scenesList);
    }

}
