/*
 * Fetches the shops available for sale and passes the ShopManageBean to the contract model, or
 * calls its setFailure after the base observer's failure handling; the model must be set through
 * setOnCallbackListener before the response arrives, or the callback hits a null field.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.ISaleShopContract;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.presenter.SaleShopPresenter;

public class SaleShopHttp {
    /**
     * Set by setOnCallbackListener and read only inside the callbacks, when the response arrives.
     */
    ISaleShopContract.Model mModel;

    public void setOnCallbackListener(ISaleShopContract.Model model) {
        mModel = model;
    }

    public void getSaleShopData(ISaleShopContract.View view, SaleShopPresenter presenter,int start,int size) {
        RetrofitClient.getService()
                .getShopAvailable()
                .compose(RxSchedulers.<ShopManageBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<ShopManageBean>(presenter,false) {
                    @Override
                    public void onSuccess(ShopManageBean ShopManageBean) {
                        mModel.setSaleShopData(ShopManageBean);
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {
                        super.onFailure(e, errorCode, msg);
                        mModel.setFailure();
                    }
                });
    }
}
