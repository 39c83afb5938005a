/*
 * Fetches the data for a branch product screen: a paged product list, a shop list filtered by
 * keywords, and the products bound to one shop. Requests run through the shared Retrofit service,
 * and each success is forwarded to the matching setter on mModel, which setOnCallbackListener must
 * set before any response arrives. The list and shop requests pass false as the ProgressObserver's
 * second argument, while getBindProData uses the one-argument form.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IProductBranchContract;
import net.melvelin.mall.model.bean.ProductManageBean;
import net.melvelin.mall.model.bean.ShopBindProBean;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.presenter.ProductBranchPresenter;

public class ProductBranchHttp {
    IProductBranchContract.Model mModel;

    //初始化事件
    public void setOnCallbackListener(IProductBranchContract.Model listener) {
        this.mModel = listener;
    }

    /**
     * Forwards mid, page, pageSize and status in that order, which differs from the three-argument
     * getProductManageData call used by ProductManageHttp.
     */
    public void getProductManageData(IProductBranchContract.View pView, ProductBranchPresenter presenter, int mid, int page, int pageSize, int status) {
        RetrofitClient.getService()
                .getProductManageData(mid, page, pageSize, status)
                .compose(RxSchedulers.observableIO2Main(pView))
                .subscribe(new ProgressObserver<ProductManageBean>(presenter, false) {
                    @Override
                    public void onSuccess(ProductManageBean data) {
                        mModel.setProductManageData(data);
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String errorMsg) {
                        // super runs first so the base failure handling still happens. setFailure
                        // then informs the model separately, since onSuccess will not be called
                        // for this request.
                        super.onFailure(e, code, errorMsg);
                        mModel.setFailure();
                    }
                });
    }

    public void getShopManage(IProductBranchContract.View pView, ProductBranchPresenter presenter, String keywords) {
        // The first two arguments are fixed at 0 and 20, so only keywords comes from the caller.
        RetrofitClient.getService()
                .getShopManageData(0, 20, keywords)
                .compose(RxSchedulers.observableIO2Main(pView))
                .subscribe(new ProgressObserver<ShopManageBean>(presenter, false) {
                    @Override
                    public void onSuccess(ShopManageBean data) {
                        mModel.setShopManage(data);
                    }
                });
    }

    public void getBindProData(IProductBranchContract.View pView, ProductBranchPresenter presenter, int shop_id, String keywords) {
        RetrofitClient.getService()
                .getBindProData(shop_id, keywords)
                .compose(RxSchedulers.observableIO2Main(pView))
                .subscribe(new ProgressObserver<ShopBindProBean>(presenter) {
                    @Override
                    public void onSuccess(ShopBindProBean data) {
                        mModel.setBindProData(data);
                    }
                });
    }
}
