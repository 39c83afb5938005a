/*
 * Declares the MVP roles for one order's detail and the actions on it. The Presenter has four
 * request methods. The Model and View each have four receivers, and the three order actions
 * deliver a CommonBean.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.OrderDetailBean;

public interface IOrderDetailContract {
    interface View extends IBaseView {
        /**
         * Receives the nested OrderBeanX, not the whole OrderDetailBean that the Model's
         * setOrderDetail gets.
         */
        void setOrderDetail(OrderDetailBean.OrderBeanX orderBeanXList);

        void setDeliverData(CommonBean commonBean);

        void setReceiveData(CommonBean commonBean);

        void setReceiveAlertData(CommonBean commonBean);
    }

    interface Model extends BaseModel {
        void setOrderDetail(OrderDetailBean orderDetailBeans);

        /**
         * Despite its get prefix, this is the Model receiver for the deliver result, paired with
         * the View's setDeliverData.
         */
        void getDeliverData(CommonBean commonBean);

        void setReceiveData(CommonBean commonBean);

        void setReceiveAlertData(CommonBean commonBean);
    }


    abstract class Presenter extends BasePresenter<View> {
        /**
         * Unlike the three order actions, which take only an orderId, the detail lookup takes a
         * String keyword and an int type.
         */
        public abstract void getOrderDetail(String keyword, int type);

        public abstract void getDeliverData(String orderId);

        public abstract void getReceiveData(String orderId);

        public abstract void getReceiveAlertData(String orderId);
    }
}
