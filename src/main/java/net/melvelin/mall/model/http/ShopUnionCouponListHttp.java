/*
 * Pages through a resource list and deletes single resources, passing results to the model set
 * through setOnCallbackListener. Both requests use RxSchedulers.observableIO2Main(view) and a
 * ProgressObserver built from the presenter. mModel must be set before any reply, and only the
 * list load reports failure to it.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IShopUnionCouponListContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ResourceListBean;
import net.melvelin.mall.presenter.ShopUnionCouponListPresenter;

public class ShopUnionCouponListHttp {

    IShopUnionCouponListContract.Model mModel;

    public void setOnCallbackListener(IShopUnionCouponListContract.Model model) {
        mModel = model;
    }

    /**
     * 资源列表
     *
     * @param view
     * @param shopUnionCouponListPresenter
     */
    public void getResourceList(IShopUnionCouponListContract.View view, ShopUnionCouponListPresenter shopUnionCouponListPresenter, int pageNum, int pageSize, boolean isShowDialog) {

        RetrofitClient.getService().getResourceList(pageNum, pageSize)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<ResourceListBean>(shopUnionCouponListPresenter, isShowDialog) {
                    @Override
                    public void onSuccess(ResourceListBean response) {
                        mModel.setResourceListData(response);
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {
                        // Base failure handling runs first, then setFailure tells the model this
                        // page did not load.
                        super.onFailure(e, errorCode, msg);
                        mModel.setFailure();
                    }
                });

    }

    /**
     * 资源删除
     *
     * @param view
     * @param shopUnionCouponListPresenter
     */
    public void getResourceDelete(IShopUnionCouponListContract.View view, ShopUnionCouponListPresenter shopUnionCouponListPresenter, int id) {

        RetrofitClient.getService().getResourceDelete(id)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<CommonBean>(shopUnionCouponListPresenter) {
                    @Override
                    public void onSuccess(CommonBean response) {
                        mModel.setResourceDelete(response);
                    }
                });

    }

}
