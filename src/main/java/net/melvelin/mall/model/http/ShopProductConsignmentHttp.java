/*
 * Handles a shop's consignment product list and two single-product actions, a status change and a
 * deletion. The list request forwards start, size, shopId and type plus a fixed fifth argument of
 * 1, and reports either the ShopProductManageBean or a failure to the contract model. The two
 * actions only report success, passing the CommonBean on; a failed action reaches only the base
 * ProgressObserver handling. setOnCallbackListener must run before any response arrives, because
 * every callback reads the model field.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IShopProductConsignmentContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ShopProductManageBean;
import net.melvelin.mall.presenter.ShopProductConsignmentPresenter;

public class ShopProductConsignmentHttp {
    IShopProductConsignmentContract.Model mModel;

    public void setOnCallbackListener(IShopProductConsignmentContract.Model model) {
        mModel = model;
    }

    public void getShopProductManageData(IShopProductConsignmentContract.View view, ShopProductConsignmentPresenter presenter, int start, int size, int shopId, int type) {
        RetrofitClient.getService()
                .getShopProductManageData(start,size,shopId,type,1)
                .compose(RxSchedulers.<ShopProductManageBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<ShopProductManageBean>(presenter,false) {
                    @Override
                    public void onSuccess(ShopProductManageBean shopProductManageBean) {
                        mModel.setShopProductManageData(shopProductManageBean);
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {
                        super.onFailure(e, errorCode, msg);
                        mModel.setFailure();
                    }
                });
    }

    /**
     * proId and status are sent as given; the model receives the server's CommonBean and nothing
     * here checks its contents.
     */
    public void getProLineData(IShopProductConsignmentContract.View view, ShopProductConsignmentPresenter presenter, int proId, int status) {
        RetrofitClient.getService()
                .getProLineData(proId,status)
                .compose(RxSchedulers.<CommonBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<CommonBean>(presenter,false) {
                    @Override
                    public void onSuccess(CommonBean commonBean) {
                        mModel.setProLineData(commonBean);
                    }

                });
    }

    /**
     * Same shape as getProLineData, but only proId is sent and the result goes to setDeleteData.
     */
    public void getDeleteData(IShopProductConsignmentContract.View view, ShopProductConsignmentPresenter presenter, int proId) {
        RetrofitClient.getService()
                .getDeleteData(proId)
                .compose(RxSchedulers.<CommonBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<CommonBean>(presenter,false) {
                    @Override
                    public void onSuccess(CommonBean commonBean) {
                        mModel.setDeleteData(commonBean);
                    }

                });
    }
}
