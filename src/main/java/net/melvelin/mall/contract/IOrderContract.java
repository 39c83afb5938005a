/*
 * Declares the MVP roles for a paged order list. The Model gets either the whole OrderManageBean
 * or a bare failure signal, and the View gets the OrdersBean list plus an int.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.OrderManageBean;

public interface IOrderContract {
    interface View extends IBaseView {
        void setOrderData(List<OrderManageBean.OrdersBean> list, int more);

        /**
         * The View has separate finish hooks for a refresh and for a load-more, matching the
         * isRefresh flag on getOrderData.
         */
        void finishRefresh();

        void finishLoadMore();
    }

    interface Model extends BaseModel {
        void setOrderData(OrderManageBean orderManageBean);

        /**
         * Takes no arguments, so a failed load passes on no error detail.
         */
        void setFailure();
    }


    abstract class Presenter extends BasePresenter<View> {
        public abstract void getOrderData(boolean isRefresh, int pageNum, int pageSize);
    }
}
