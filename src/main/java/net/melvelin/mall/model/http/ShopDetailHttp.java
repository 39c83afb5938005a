/*
 * Loads one shop's detail and a fixed first page of the shop list, passing each result to the
 * contract model set through setOnCallbackListener. Neither request overrides onFailure, so the
 * model hears only of successes.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IShopDetailContract;
import net.melvelin.mall.model.bean.ShopDetailBean;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.presenter.ShopDetailPresenter;

public class ShopDetailHttp {
    IShopDetailContract.Model mModel;

    public void setOnCallbackListener(IShopDetailContract.Model model) {
        mModel = model;
    }

    public void getShopDetail(IShopDetailContract.View view, ShopDetailPresenter presenter, int shopId) {
        RetrofitClient.getService()
                .getShopDetail(shopId)
                .compose(RxSchedulers.<ShopDetailBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<ShopDetailBean>(presenter) {
                    @Override
                    public void onSuccess(ShopDetailBean shopDetailBean) {
                        mModel.setShopDetail(shopDetailBean);
                    }
                });
    }

    /**
     * Always asks for start 0 and size 20, whatever was loaded before; showProgress goes straight
     * to the observer's second constructor argument, where the other reads in these classes pass a
     * literal false.
     */
    public void getShopListData(IShopDetailContract.View view, ShopDetailPresenter presenter, boolean showProgress) {
        RetrofitClient.getService()
                .getShopManageData(0,20)
                .compose(RxSchedulers.<ShopManageBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<ShopManageBean>(presenter,showProgress) {
                    @Override
                    public void onSuccess(ShopManageBean shopManageBean) {
                        mModel.setShopListData(shopManageBean);
                    }
                });
    }
}
