/*
 * Sends two resource-related requests through the shared Retrofit service and hands each decoded
 * reply to the contract Model registered with setOnCallbackListener. Each method builds the call,
 * applies RxSchedulers.observableIO2Main with the given View, and subscribes a ProgressObserver
 * tied to the presenter. Only onSuccess is overridden, so failures are left to ProgressObserver's
 * own handling.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IShopUnionResourceOptionContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ResourceOptionBean;
import net.melvelin.mall.presenter.ShopUnionResourceOptionPresenter;

public class ShopUnionResourceOptionHttp {

    /**
     * Callback target for every reply. It is assigned only by setOnCallbackListener and is called
     * without a null check, so it must be set before a request succeeds.
     */
    IShopUnionResourceOptionContract.Model mModel;

    public void setOnCallbackListener(IShopUnionResourceOptionContract.Model model) {
        mModel = model;
    }

    /**
     * Fetches one page of resource options. page and pageSize go to the service unchanged, and
     * isRefresh is passed straight to the observer's constructor.
     */
    public void getResourceOption(IShopUnionResourceOptionContract.View view, ShopUnionResourceOptionPresenter presenter,
                                  int page, int pageSize, boolean isRefresh) {
        RetrofitClient.getService().getResourceOption(page, pageSize)
                .compose(RxSchedulers.observableIO2Main(view)) //切换线程
                .subscribe(new ProgressObserver<ResourceOptionBean>(presenter, isRefresh) {
                    @Override
                    public void onSuccess(ResourceOptionBean optionBean) {
                        mModel.setResourceOption(optionBean);
                    }

                });
    }

    public void getResourceAppend(IShopUnionResourceOptionContract.View view, ShopUnionResourceOptionPresenter presenter,
                                  int resourceId, int unionId, int shopId) {
        RetrofitClient.getService().getResourceAppend(resourceId, unionId, shopId)
                .compose(RxSchedulers.observableIO2Main(view)) //切换线程
                .subscribe(new ProgressObserver<CommonBean>(presenter) {
                    @Override
                    public void onSuccess(CommonBean appendBean) {
                        mModel.setResourceAppend(appendBean);
                    }
                });
    }

}
