/*
 * Requests one page of the shop-management list, forwarding start and size unchanged, and hands
 * the ShopManageBean to the contract model, or calls its setFailure after the base observer's
 * failure handling. setOnCallbackListener must be called first, since the callbacks read the model
 * field when the response arrives.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IShopManageContract;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.presenter.ShopManagePresenter;

public class ShopManageHttp {
    /**
     * Null until setOnCallbackListener runs; both callbacks dereference it.
     */
    IShopManageContract.Model mModel;

    public void setOnCallbackListener(IShopManageContract.Model model) {
        mModel = model;
    }

    public void getShopManageData(IShopManageContract.View view, ShopManagePresenter presenter, int start,int size) {
        RetrofitClient.getService()
                .getShopManageData(start,size)
                .compose(RxSchedulers.<ShopManageBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<ShopManageBean>(presenter, false) {
                    @Override
                    public void onSuccess(ShopManageBean shopManageBean) {
                        mModel.setShopManageData(shopManageBean);
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {
                        super.onFailure(e, errorCode, msg);
                        mModel.setFailure();
                    }
                });
    }
}
