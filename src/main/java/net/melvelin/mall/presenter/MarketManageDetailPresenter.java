/*
 * Loads one managed marketing event and its report through MarketManageDetailHttp, each call first
 * registering this presenter as the callback listener. The two requests have separate callbacks,
 * and each response goes to the view on its own.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IMarketManageDetailContract;
import net.melvelin.mall.model.bean.MarketManageDetailBean;
import net.melvelin.mall.model.bean.MarketReportBean;
import net.melvelin.mall.model.http.MarketManageDetailHttp;

/**
 * 营销管理详情
 */

public class MarketManageDetailPresenter extends IMarketManageDetailContract.Presenter implements IMarketManageDetailContract.Model {
    MarketManageDetailHttp mMarketManageDetailHttp = new MarketManageDetailHttp();


    @Override
    public void getMarketManageDetail(int event_id) {
        mMarketManageDetailHttp.setOnCallbackListener(this);
        mMarketManageDetailHttp.getMarketManageDetail(getView(), this, event_id);
    }

    @Override
    public void getMarketManageReport(int event_id) {
        mMarketManageDetailHttp.setOnCallbackListener(this);
        mMarketManageDetailHttp.getMarketManageReport(getView(), this, event_id);
    }

    @Override
    public void setMarketManageDetail(MarketManageDetailBean bean) {
        // Only the event inside the detail response reaches the view, while the report bean is
        // passed whole.
        getView().setMarketManageDetail(bean.getEvent());
    }

    @Override
    public void setMarketManageReport(MarketReportBean bean) {
        getView().setMarketManageReport(bean);
    }

}
