/*
 * MVP contract for managing one event: the Presenter loads its detail and its data report by the
 * same event_id. The View receives the EventBean from a MarketManageDetailBean, while the
 * MarketReportBean reaches it with its type unchanged.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import net.melvelin.mall.model.bean.MarketManageDetailBean;
import net.melvelin.mall.model.bean.MarketReportBean;

public interface IMarketManageDetailContract {

    interface View extends IBaseView {

        // 设置组局详情
        void setMarketManageDetail(MarketManageDetailBean.EventBean bean);

        // 设置组局数据报告
        void setMarketManageReport(MarketReportBean bean);

    }

    interface Model extends BaseModel {

        // 设置组局详情
        void setMarketManageDetail(MarketManageDetailBean bean);

        // 设置组局数据报告
        void setMarketManageReport(MarketReportBean bean);

    }

    /**
     * Neither request takes paging arguments.
     */
    abstract class Presenter extends BasePresenter<View> {

        // 获取组局详情
        public abstract void getMarketManageDetail(int event_id);

        // 获取组局数据报告
        public abstract void getMarketManageReport(int event_id);

    }

}
