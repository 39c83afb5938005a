/*
 * Pages through records for one customer_id filtered by status, ten per request. start holds the
 * next offset: reset to 0 on refresh, sent with each request, and replaced by the response's start
 * after the page is handed to the view.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.ICustomerRecordContract;
import net.melvelin.mall.model.bean.CustomerRecordBean;
import net.melvelin.mall.model.http.CustomerRecordHttp;

/**
 * 顾客触达记录
 */

public class CustomerRecordPresenter extends ICustomerRecordContract.Presenter implements ICustomerRecordContract.Model {
    CustomerRecordHttp mCustomerRecordHttp = new CustomerRecordHttp();
    private int start = 0;
    private int size = 10;

    @Override
    public void getCustomerRecordData(boolean isRefresh, int customer_id, int status) {
        mCustomerRecordHttp.setOnCallbackListener(this);
        if (isRefresh) {
            this.start = 0;
        }
        mCustomerRecordHttp.setOnCallbackListener(this);
        mCustomerRecordHttp.getCustomerRecordData(getView(), this, start, size, customer_id, status);
    }

    @Override
    public void setCustomerRecordData(CustomerRecordBean bean) {
        getView().finishRefresh();
        // When more is 0 the view also ends its load-more state.
        if (bean.getMore() == 0) {
            getView().finishLoadMore();
        }
        getView().setCustomerRecordData(bean.getListBeans(), start);
        start = bean.getStart();
    }

    @Override
    public void setFailure() {
        getView().finishRefresh();
    }

}
