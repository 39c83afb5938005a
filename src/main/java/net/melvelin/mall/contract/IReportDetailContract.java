/*
 * Declares the MVP roles for a detailed report. The Presenter loads scene options and a report
 * filtered by scene, time, shop and product flags and a start and end time. The Model receives
 * ReportScenesBean and ReportOrderTimeBean. The View receives the scenes as SelectBean items and
 * the report bean unchanged.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.ReportOrderTimeBean;
import net.melvelin.mall.model.bean.ReportScenesBean;
import net.melvelin.mall.model.bean.SelectBean;

public interface IReportDetailContract {
    interface View extends IBaseView {
        /**
         * The View receives SelectBean items, while the Model receives a ReportScenesBean, so
         * scenes change type before display.
         */
        void setScenesOrderData(List<SelectBean> datas);

        void setReportOrderData(ReportOrderTimeBean data);
    }

    interface Model extends BaseModel {
        void setScenesOrderData(ReportScenesBean scenesOrder);

        void setReportOrderData(ReportOrderTimeBean reportOrder);

    }


    abstract class Presenter extends BasePresenter<View> {
        public abstract void getScenesOrderData();

        /**
         * start_time and end_time are longs, while scId, time, isShop and isProduct are ints.
         */
        public abstract void getReportDetailData(int scId, int time, int isShop, int isProduct,
                                                 long start_time, long end_time);
    }
}
