/*
 * Issues product-management requests for a shop's product list, listing toggles, stock lookup and
 * edit, and deletion, then hands each parsed reply to the model registered through
 * setOnCallbackListener. Each method builds one call on RetrofitClient's service, applies
 * RxSchedulers.observableIO2Main(view) and subscribes a ProgressObserver built from the presenter,
 * so the view and presenter arguments shape only threading and progress handling. The one shared
 * state is mModel, which must be set before any reply arrives because every success callback
 * dereferences it. Only the list request reports failures to the model; the others leave errors to
 * ProgressObserver's own handling.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IShopProductManageContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ProductSkuBean;
import net.melvelin.mall.model.bean.ShopProductManageBean;
import net.melvelin.mall.presenter.ShopProductManagePresenter;

public class ShopProductManageHttp {

    /**
     * Receiver of every result, and null until setOnCallbackListener runs; a reply arriving while
     * it is still null fails with NullPointerException inside the callback.
     */
    IShopProductManageContract.Model mModel;

    public void setOnCallbackListener(IShopProductManageContract.Model model) {
        mModel = model;
    }

    /**
     * 商品管理列表接口
     *
     * @param view
     * @param shopProductManagePresenter
     */
    public void getShopProductManageData(IShopProductManageContract.View view, ShopProductManagePresenter shopProductManagePresenter, int pageNum, int pageSize, int lineType, int isGroupBook) {

        // pageNum, pageSize, lineType and isGroupBook go to the service unchanged and in this
        // order, so the caller picks both the page and the filters.
        RetrofitClient.getService().getShopProductManageData(pageNum, pageSize, lineType, isGroupBook)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<ShopProductManageBean>(shopProductManagePresenter, false) {
                    @Override
                    public void onSuccess(ShopProductManageBean response) {
                        mModel.setShopProductManageData(response);
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {
                        // super.onFailure runs first so ProgressObserver's default error handling
                        // still happens, and setFailure then tells the model the list did not
                        // load.
                        super.onFailure(e, errorCode, msg);
                        mModel.setFailure();
                    }
                });

    }

    /**
     * 商品管理列表上下架接口
     *
     * @param view
     * @param shopProductManagePresenter
     */
    public void getProLineData(IShopProductManageContract.View view, ShopProductManagePresenter shopProductManagePresenter, int id, int type) {

        // No onFailure override, so a failed toggle never reaches mModel; the model hears only of
        // successes.
        RetrofitClient.getService().getProLineData(id, type)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<CommonBean>(shopProductManagePresenter, false) {
                    @Override
                    public void onSuccess(CommonBean response) {
                        mModel.setProLineData(response);
                    }
                });

    }

    /**
     * 库存信息
     *
     * @param view
     * @param shopProductManagePresenter
     */
    public void getStockDetail(IShopProductManageContract.View view, ShopProductManagePresenter shopProductManagePresenter, String id) {

        RetrofitClient.getService().getProSkuData(id)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<ProductSkuBean>(shopProductManagePresenter) {
                    @Override
                    public void onSuccess(ProductSkuBean response) {
                        mModel.setProSkuData(response);
                    }
                });

    }

    /**
     * 修改商品库存
     *
     * @param view
     * @param shopProductManagePresenter
     */
    public void getStockData(IShopProductManageContract.View view, ShopProductManagePresenter shopProductManagePresenter, int id, String data) {

        RetrofitClient.getService().getStockData(id, data)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<CommonBean>(shopProductManagePresenter) {
                    @Override
                    public void onSuccess(CommonBean response) {
                        mModel.setStockData(response);
                    }
                });

    }

    /**
     * 删除商品
     *
     * @param view
     * @param shopProductManagePresenter
     */
    public void getDeleteData(IShopProductManageContract.View view, ShopProductManagePresenter shopProductManagePresenter, int id) {

        RetrofitClient.getService().getDeleteData(id)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<CommonBean>(shopProductManagePresenter, false) {
                    @Override
                    public void onSuccess(CommonBean response) {
                        mModel.setDeleteData(response);
                    }
                });

    }


}
