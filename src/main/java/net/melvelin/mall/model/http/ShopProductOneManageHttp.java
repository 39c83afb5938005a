/*
 * Loads one shop's product list and toggles a product's listing, passing each parsed reply to the
 * model set through setOnCallbackListener. Both requests apply
 * RxSchedulers.observableIO2Main(view) and a ProgressObserver built from the presenter with false
 * as its second argument, and mModel must be set before results arrive. Only the list load reports
 * failure to the model.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IShopProductOneManageContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ShopProductOneManageBean;
import net.melvelin.mall.presenter.ShopProductOneManagePresenter;

public class ShopProductOneManageHttp {

    IShopProductOneManageContract.Model mModel;

    public void setOnCallbackListener(IShopProductOneManageContract.Model model) {
        mModel = model;

    }

    /**
     * 商品管理列表接口
     *
     * @param view
     * @param shopHomePresenter
     */
    public void getShopProductOneManageData(IShopProductOneManageContract.View view, ShopProductOneManagePresenter shopHomePresenter, int shopId, int lindType, int isGroupBook) {

        // shopId, lindType and isGroupBook go to the service unchanged and in this order; no page
        // number or size is sent, unlike the paged list in ShopProductManageHttp.
        RetrofitClient.getService().getShopProductOneManageData(shopId, lindType, isGroupBook)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<ShopProductOneManageBean>(shopHomePresenter, false) {
                    @Override
                    public void onSuccess(ShopProductOneManageBean response) {
                        mModel.setShopProductOneManageData(response);
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {
                        // Base failure handling runs before the model is told through setFailure.
                        super.onFailure(e, errorCode, msg);
                        mModel.setFailure();
                    }
                });

    }

    /**
     * 商品管理列表上下架接口
     *
     * @param view
     * @param shopHomePresenter
     */
    public void getProLineData(IShopProductOneManageContract.View view, ShopProductOneManagePresenter shopHomePresenter, int id, int type) {

        // Same service call as the listing toggle in ShopProductManageHttp; failures stay with
        // ProgressObserver and never reach mModel.
        RetrofitClient.getService().getProLineData(id, type)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<CommonBean>(shopHomePresenter, false) {
                    @Override
                    public void onSuccess(CommonBean response) {
                        mModel.setProLineData(response);
                    }
                });

    }


}
