/*
 * Fetches a product's price details and submits a price change, returning each outcome to the
 * model set through setOnCallbackListener. Unlike the sibling classes, threading is applied
 * directly with RxJava: each request subscribes on the io scheduler and delivers on Android's main
 * thread, so the view argument takes no part. mModel must be set before a reply arrives.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IShopProductPriceContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ShopProductPriceBean;
import net.melvelin.mall.presenter.ShopProductPricePresenter;

public class ShopProductPriceHttp {

    IShopProductPriceContract.Model mModel;

    public void setOnCallbackListener(IShopProductPriceContract.Model model) {
        mModel = model;
    }

    /**
     * 修改价格详情接口
     *
     * @param view
     * @param shopProductPricePresenter
     */
    public void getPriceDetail(IShopProductPriceContract.View view, ShopProductPricePresenter shopProductPricePresenter, int id) {

        // subscribeOn(Schedulers.io()) keeps the network call off the main thread, and
        // observeOn(mainThread) lets onSuccess run model code on the UI thread.
        RetrofitClient.getService().getPriceDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<ShopProductPriceBean>(shopProductPricePresenter) {
                    @Override
                    public void onSuccess(ShopProductPriceBean response) {
                        mModel.setPriceDetail(response);
                    }
                });

    }

    /**
     * 修改价格接口
     *
     * @param view
     * @param shopProductPricePresenter
     */
    public void getPriceUpdate(IShopProductPriceContract.View view, ShopProductPricePresenter shopProductPricePresenter, int id, String data) {

        RetrofitClient.getService().getPriceUpdate(id, data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<CommonBean>(shopProductPricePresenter) {
                    @Override
                    public void onSuccess(CommonBean response) {
                        // The reply body is dropped; the model learns only that the update
                        // succeeded, and failures never reach it.
                        mModel.setPriceUpdate();
                    }
                });

    }

}
