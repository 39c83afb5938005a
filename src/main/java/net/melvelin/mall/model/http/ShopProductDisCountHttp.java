/*
 * Handles a shop's discount list and two single-discount actions, a status change and a deletion.
 * The list request forwards paging, shop and status filters unchanged and reports either the
 * ShopProductDisCountBean or a failure to the contract model. The status and delete requests pass
 * only the CommonBean to the model on success and leave failures to the base ProgressObserver. The
 * model must be set through setOnCallbackListener before responses arrive.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IShopProductDisCountContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ShopProductDisCountBean;
import net.melvelin.mall.presenter.ShopProductDisCountPresenter;

public class ShopProductDisCountHttp {
    /**
     * Read by each callback at the moment it fires, so replacing it affects requests already in
     * flight.
     */
    IShopProductDisCountContract.Model mModel;

    public void setOnCallbackListener(IShopProductDisCountContract.Model model) {
        mModel = model;
    }

    public void getShopProductDisCountData(IShopProductDisCountContract.View view, ShopProductDisCountPresenter presenter, int start,int size,int shopId,int status) {
        RetrofitClient.getService()
                .getShopProductDisCountData(start, size, shopId, status)
                .compose(RxSchedulers.<ShopProductDisCountBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<ShopProductDisCountBean>(presenter, false) {
                    @Override
                    public void onSuccess(ShopProductDisCountBean shopProductDisCountBean) {
                        mModel.setShopProductDisCountData(shopProductDisCountBean);
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {
                        super.onFailure(e, errorCode, msg);
                        mModel.setFailure();
                    }
                });
    }

    /**
     * disId and status go to the service unchanged; whatever CommonBean comes back is passed on
     * unchecked.
     */
    public void getDisLineData(IShopProductDisCountContract.View view, ShopProductDisCountPresenter presenter, int disId, int status) {
        RetrofitClient.getService()
                .getDisLineData(disId, status)
                .compose(RxSchedulers.<CommonBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<CommonBean>(presenter,false) {
                    @Override
                    public void onSuccess(CommonBean commonBean) {
                        mModel.setDisLineData(commonBean);
                    }

                });
    }

    /**
     * Sends only disId; success goes to setDisDeleteData.
     */
    public void getDisDeleteData(IShopProductDisCountContract.View view, ShopProductDisCountPresenter presenter, int disId) {
        RetrofitClient.getService()
                .getDisDeleteData(disId)
                .compose(RxSchedulers.<CommonBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<CommonBean>(presenter,false) {
                    @Override
                    public void onSuccess(CommonBean commonBean) {
                        mModel.setDisDeleteData(commonBean);
                    }

                });
    }
}
