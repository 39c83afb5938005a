/*
 * Pages through orders ten at a time, filtered by status and type. getOrderData starts from 0 on
 * refresh, and otherwise from the offset saved from the last reply. setOrderData hands the view
 * the orders and the offset they were fetched at, then replaces start with the server's start
 * value.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IOrderContract;
import net.melvelin.mall.model.bean.OrderManageBean;
import net.melvelin.mall.model.http.OrderHttp;

public class OrderPresenter extends IOrderContract.Presenter implements IOrderContract.Model {
    private int start = 0;
    private int size = 10;
    OrderHttp mOrderHttp = new OrderHttp();

    @Override
    public void getOrderData(boolean isRefresh, int status, int type) {
        mOrderHttp.setOnCallbackListener(this);
        if (isRefresh) {
            start = 0;
        }
        mOrderHttp.setOnCallbackListener(this);
        // status and type are sent with every page request, including load-more pages.
        mOrderHttp.getOrderData(getView(), this, start, size, status, type);
    }

    @Override
    public void setOrderData(OrderManageBean orderManageBean) {
        getView().finishRefresh();
        // A more value of 0 closes load-more because no further pages exist.
        if (orderManageBean.getMore() == 0) {
            getView().finishLoadMore();
        }
        getView().setOrderData(orderManageBean.getOrders(), start);
        start = orderManageBean.getStart();
    }

    @Override
    public void setFailure() {
        // A failure only closes the refresh indicator. start keeps its value, so a retry asks for
        // the same page.
        getView().finishRefresh();
    }
}
