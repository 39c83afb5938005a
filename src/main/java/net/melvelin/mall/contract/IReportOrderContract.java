/*
 * Declares the MVP roles for an order report. The Presenter loads scene options and order data by
 * time and scene. The View receives the ScenesBean list and the ItemsBean list nested in the beans
 * the Model gets.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.ReportOrderTimeBean;
import net.melvelin.mall.model.bean.ReportScenesBean;

public interface IReportOrderContract {
    interface View extends IBaseView {
        /**
         * Unlike IReportDetailContract and IReportTotalContract, this View receives
         * ReportScenesBean.ScenesBean rather than SelectBean.
         */
        void setScenesOrderData(List<ReportScenesBean.ScenesBean> datas);

        void setReportOrderData(List<ReportOrderTimeBean.ItemsBean> items);
    }

    interface Model extends BaseModel {
        void setScenesOrderData(ReportScenesBean scenesOrder);

        void setReportOrderData(ReportOrderTimeBean reportOrder);

    }


    abstract class Presenter extends BasePresenter<View> {
        public abstract void getScenesOrderData();

        /**
         * Takes time before scId, the reverse of the report methods in IReportDetailContract and
         * IReportTotalContract.
         */
        public abstract void getReportOrderData(int time, int scId);
    }
}
