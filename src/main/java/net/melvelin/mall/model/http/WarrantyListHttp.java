/*
 * Requests a page of orders and a fixed first page of shops over the Retrofit service, then hands
 * each parsed result to the IWarrantyListContract.Model set through setOnCallbackListener. Each
 * request is composed with RxSchedulers.observableIO2Main(view) and subscribed with a
 * ProgressObserver bound to the presenter. The callbacks read mModel when the response arrives, so
 * the listener must be set before then.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IWarrantyListContract;
import net.melvelin.mall.model.bean.OrderManageBean;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.presenter.WarrantyListPresenter;

public class WarrantyListHttp {
    /**
     * Receives every result and is read at callback time, not request time, so replacing it
     * redirects responses still in flight.
     */
    IWarrantyListContract.Model mModel;

    public void setOnCallbackListener(IWarrantyListContract.Model listener) {
        mModel = listener;
    }

    public void getWarrantyListData(IWarrantyListContract.View view, WarrantyListPresenter presenter, int shopId, int page, int size) {
        Map<String, Object> map = new HashMap<>();
        map.put("start", page);
        map.put("size", size);
        map.put("order_scene", 1);
        map.put("status", 0);
        // -1 leaves shop_id out of the query, so orders of every shop are requested; for example
        // shopId 5, page 1, size 10 sends start=1, size=10, order_scene=1, status=0, shop_id=5.
        if (shopId != -1) {
            map.put("shop_id", shopId);
        }
        RetrofitClient
                .getService()
                .getOrderData(map)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<OrderManageBean>(presenter, false) {
                    @Override
                    public void onSuccess(OrderManageBean beans) {
                        mModel.setWarrantyListData(beans);
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {
                        // Base failure handling runs before the model is notified, and the model
                        // gets only the signal, not the code or message.
                        super.onFailure(e, errorCode, msg);
                        mModel.setFailure();
                    }
                });
    }

    public void getShopListData(IWarrantyListContract.View view, WarrantyListPresenter presenter, boolean isRefresh) {
        RetrofitClient
                .getService()
                .getShopManageData(0, 20)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<ShopManageBean>(presenter, false) {
                    @Override
                    public void onSuccess(ShopManageBean beans) {
                        mModel.setShopListData(beans, isRefresh);
                    }

                });
    }
}
