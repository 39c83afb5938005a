/*
 * Drives the product management list: a paged list filtered by status, a status change for one
 * product, and deletion of one product. Each call goes through the shared Retrofit service and
 * reports success to mModel, and all three pass false as the ProgressObserver's second argument.
 * Only the list request overrides onFailure, so only list failures reach the model, through
 * setFailure after the base handling.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IProductManageContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ProductManageBean;
import net.melvelin.mall.presenter.ProductManagePresenter;

public class ProductManageHttp {
    IProductManageContract.Model mModel;

    //初始化事件
    public void setOnCallbackListener(IProductManageContract.Model listener) {
        this.mModel = listener;
    }

    /**
     * Status goes first to the service, ahead of page and pageSize, matching the three-int
     * getProductManageData overload rather than the four-int one that ProductBranchHttp calls.
     */
    public void getProductManageData(IProductManageContract.View pView, ProductManagePresenter presenter, int status, int page, int pageSize) {
        RetrofitClient.getService()
                .getProductManageData(status, page, pageSize)
                .compose(RxSchedulers.observableIO2Main(pView))
                .subscribe(new ProgressObserver<ProductManageBean>(presenter, false) {
                    @Override
                    public void onSuccess(ProductManageBean data) {
                        mModel.setProductManageData(data);
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String errorMsg) {
                        // Keeping super first preserves the base failure handling. Removing
                        // setFailure would leave the model with no signal for a failed list load.
                        super.onFailure(e, code, errorMsg);
                        mModel.setFailure();
                    }
                });
    }

    public void getOfflineData(IProductManageContract.View pView, ProductManagePresenter presenter, String product_id, int status) {
        RetrofitClient.getService()
                .getOfflineData(product_id, status)
                .compose(RxSchedulers.observableIO2Main(pView))
                .subscribe(new ProgressObserver<CommonBean>(presenter, false) {
                    @Override
                    public void onSuccess(CommonBean data) {
                        mModel.setOfflineData(data);
                    }
                });
    }

    /**
     * Deletes by product id. A failed delete is not reported to the model, only to
     * ProgressObserver's own handling.
     */
    public void getDeleteData(IProductManageContract.View pView, ProductManagePresenter presenter, String product_id) {
        RetrofitClient.getService()
                .getDeleteData(product_id)
                .compose(RxSchedulers.observableIO2Main(pView))
                .subscribe(new ProgressObserver<CommonBean>(presenter, false) {
                    @Override
                    public void onSuccess(CommonBean data) {
                        mModel.setDeleteData(data);
                    }
                });
    }
}
