/*
 * Contract for the commission earnings screen, linking an abstract Presenter bound to this View
 * with a Model whose methods take whole response beans. The Presenter has two requests, paged
 * records and a total. Their results reach the View either as the unpacked row list with a page
 * count or as the totals bean.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.SaleCommissionBean;
import net.melvelin.mall.model.bean.SaleCommissionTotalBean;

/**
 * 佣金收益
 */
public interface ISaleCommissionContract {
    abstract class Presenter extends BasePresenter<ISaleCommissionContract.View> {
        public abstract void getSaleCommissionData(boolean isRefresh);

        public abstract void getSaleTotal();
    }

    interface View extends IBaseView {
        /**
         * Takes only the ListBean rows and a page count, while the Model receives the whole
         * SaleCommissionBean, so the bean has to be unpacked between the two.
         */
        void setSaleCommissionData(List<SaleCommissionBean.ListBean> data, int pages);

        void setSaleTotal(SaleCommissionTotalBean infoBean);

        void finishRefresh();

        void finishLoadMore();
    }

    interface Model extends BaseModel {
        void setSaleCommissionData(SaleCommissionBean msg);

        void setSaleTotal(SaleCommissionTotalBean msg);

        /**
         * Takes no argument and is shared by both requests, so the caller learns only that
         * something failed, not which request.
         */
        void setFailure();
    }
}
