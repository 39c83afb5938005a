/*
 * Declares the MVP roles for a report total. The Presenter loads scene options and totals filtered
 * by scene, time and shop and product flags. The View receives SelectBean scenes and the nested
 * IndicatorBean, each with an int isFromCache.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.ReportScenesBean;
import net.melvelin.mall.model.bean.ReportTotalBean;
import net.melvelin.mall.model.bean.SelectBean;

public interface IReportTotalContract {
    interface View extends IBaseView {
        void setScenesOrderData(List<SelectBean> datas);

        /**
         * isFromCache is an int on both this method and the Model's setReportData, so it is
         * forwarded with the data.
         */
        void setReportData(ReportTotalBean.IndicatorBean data, int isFromCache);
    }

    interface Model extends BaseModel {
        void setScenesOrderData(ReportScenesBean scenesOrder);

        void setReportData(ReportTotalBean data, int isFromCache);

    }


    abstract class Presenter extends BasePresenter<View> {
        public abstract void getScenesOrderData();

        /**
         * Takes four ints and, unlike IReportDetailContract's getReportDetailData, no start or end
         * time.
         */
        public abstract void getReportData(int scId, int time, int isShop, int isProduct);
    }
}
