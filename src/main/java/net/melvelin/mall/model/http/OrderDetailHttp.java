/*
 * Loads an order's detail and sends three order actions (deliver, receive, receive alert) by order
 * id, passing each decoded response to IOrderDetailContract.Model. The detail request picks its
 * single query key from logId. Each action call forwards its CommonBean to a separate model
 * method. Every request composes RxSchedulers.observableIO2Main(view) with a presenter-bound
 * ProgressObserver and no onFailure override, and mModel must be set before responses arrive.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IOrderDetailContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.OrderDetailBean;
import net.melvelin.mall.presenter.OrderDetailPresenter;

public class OrderDetailHttp {
    IOrderDetailContract.Model mModel;

    public void setOnCallbackListener(IOrderDetailContract.Model model) {
        mModel = model;
    }

    public void getOrderDetail(IOrderDetailContract.View view, OrderDetailPresenter presenter, String orderId, int logId) {
        Map<String, Object> map = new HashMap<>();
        // -1 means no log id, so the map carries only order_id. Any other value sends only log_id
        // and leaves orderId out. For example, logId 7 gives {log_id=7}, while logId -1 gives
        // {order_id=orderId}.
        if (logId == -1) {
            map.put("order_id", orderId);
        } else {
            map.put("log_id", logId);
        }

        RetrofitClient.getService().getOrderDetail(map)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<OrderDetailBean>(presenter) {
                    @Override
                    public void onSuccess(OrderDetailBean data) {
                        mModel.setOrderDetail(data);
                    }
                });
    }

    public void getDeliverData(IOrderDetailContract.View view, OrderDetailPresenter presenter, String orderId) {
        RetrofitClient.getService().getDeliverData(orderId)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<CommonBean>(presenter) {
                    @Override
                    public void onSuccess(CommonBean data) {
                        // The CommonBean is passed unchanged to the model's getDeliverData.
                        mModel.getDeliverData(data);
                    }
                });
    }

    public void getReceiveData(IOrderDetailContract.View view, OrderDetailPresenter presenter, String orderId) {
        RetrofitClient.getService().getReceiveData(orderId)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<CommonBean>(presenter) {
                    @Override
                    public void onSuccess(CommonBean data) {
                        mModel.setReceiveData(data);
                    }
                });
    }

    public void getReceiveAlertData(IOrderDetailContract.View view, OrderDetailPresenter presenter, String orderId) {
        // This is a separate endpoint from getReceiveData. Its CommonBean goes to
        // setReceiveAlertData, so the model tells the two results apart by setter.
        RetrofitClient.getService().getReceiveAlertData(orderId)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<CommonBean>(presenter) {
                    @Override
                    public void onSuccess(CommonBean data) {
                        mModel.setReceiveAlertData(data);
                    }
                });
    }
}
