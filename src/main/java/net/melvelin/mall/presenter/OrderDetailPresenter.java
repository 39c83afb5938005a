/*
 * Loads one order and runs three actions on an order id: deliver, receive and receive alert. Each
 * request makes this presenter the listener on the shared OrderDetailHttp before it is sent. The
 * replies come back through the Model methods, and each one forwards its result to the view. The
 * deliver reply arrives through the getDeliverData overload that takes a CommonBean, not through a
 * set-named method.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IOrderDetailContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.OrderDetailBean;
import net.melvelin.mall.model.http.OrderDetailHttp;

public class OrderDetailPresenter extends IOrderDetailContract.Presenter implements IOrderDetailContract.Model {
    OrderDetailHttp mOrderDetailHttp = new OrderDetailHttp();

    @Override
    public void getOrderDetail(String id, int type) {
        mOrderDetailHttp.setOnCallbackListener(this);
        // The type value is passed through unchanged together with the id.
        mOrderDetailHttp.getOrderDetail(getView(), this, id, type);
    }

    @Override
    public void getDeliverData(String id) {
        mOrderDetailHttp.setOnCallbackListener(this);
        mOrderDetailHttp.getDeliverData(getView(), this, id);
    }

    @Override
    public void getReceiveData(String id) {
        mOrderDetailHttp.setOnCallbackListener(this);
        mOrderDetailHttp.getReceiveData(getView(), this, id);
    }

    @Override
    public void getReceiveAlertData(String id) {
        mOrderDetailHttp.setOnCallbackListener(this);
        mOrderDetailHttp.getReceiveAlertData(getView(), this, id);
    }

    @Override
    public void setOrderDetail(OrderDetailBean orderDetailBean) {
        // Only the order part of the reply is passed to the view.
        getView().setOrderDetail(orderDetailBean.getOrder());
    }

    @Override
    public void getDeliverData(CommonBean commonBean) {
        getView().setDeliverData(commonBean);
    }

    @Override
    public void setReceiveData(CommonBean commonBean) {
        getView().setReceiveData(commonBean);
    }

    @Override
    public void setReceiveAlertData(CommonBean commonBean) {
        getView().setReceiveAlertData(commonBean);
    }
}
