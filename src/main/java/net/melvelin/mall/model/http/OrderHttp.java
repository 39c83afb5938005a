/*
 * Loads one page of orders filtered by status and optionally by shop. The OrderManageBean goes to
 * IOrderContract.Model, or setFailure is called when the request fails. The query is built as a
 * map so that the shop filter can be left out. mModel must be set first.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IOrderContract;
import net.melvelin.mall.model.bean.OrderManageBean;
import net.melvelin.mall.presenter.OrderPresenter;

public class OrderHttp {
    IOrderContract.Model mModel;

    public void setOnCallbackListener(IOrderContract.Model model) {
        mModel = model;
    }

    public void getOrderData(IOrderContract.View view, OrderPresenter presenter, int start, int size, int status, int shopId) {
        Map<String, Object> params = new HashMap<>();
        params.put("start", start);
        params.put("size", size);
        params.put("status", status);
        // -1 means no shop filter, so shop_id is omitted. For example, start 0, size 10, status 2
        // and shopId -1 send only start, size and status, while shopId 5 adds shop_id=5.
        if (shopId!= -1){
            params.put("shop_id", shopId);
        }

        RetrofitClient.getService().getOrderData(params)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<OrderManageBean>(presenter, false) {
                    @Override
                    public void onSuccess(OrderManageBean orderManageBean) {
                        mModel.setOrderData(orderManageBean);
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {
                        super.onFailure(e, errorCode, msg);
                        mModel.setFailure();
                    }
                });
    }
}
