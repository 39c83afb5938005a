/*
 * Lists the coupon resources of a plan and deletes one resource, through a single
 * ShopUnionCouponListHttp instance. This presenter is registered as listener before each call. The
 * list result ends the refresh and passes its items to the view. A delete only notifies the view,
 * and a failure only ends the refresh.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IShopUnionCouponListContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ResourceListBean;
import net.melvelin.mall.model.http.ShopUnionCouponListHttp;

public class ShopUnionCouponListPresenter extends IShopUnionCouponListContract.Presenter implements IShopUnionCouponListContract.Model {

    @Override
    public void getResourceList(int plan_id, int type, boolean is_get) {
        mShopUnionCouponListHttp.setOnCallbackListener(this);
        // There is no paging offset. Each call asks for the full list matching plan_id, type and
        // is_get.
        mShopUnionCouponListHttp.getResourceList(getView(), this, plan_id, type, is_get);
    }

    @Override
    public void getResourceDelete(int promotion_id) {
        mShopUnionCouponListHttp.setOnCallbackListener(this);
        mShopUnionCouponListHttp.getResourceDelete(getView(), this, promotion_id);
    }

    ShopUnionCouponListHttp mShopUnionCouponListHttp = new ShopUnionCouponListHttp();

    @Override
    public void setResourceListData(ResourceListBean resourceListBean) {
        getView().finishRefresh();
        getView().setResourceListData(resourceListBean.getListBeans());
    }

    @Override
    public void setResourceDelete(CommonBean commonBean) {
        // The CommonBean is not read. The view is simply told the delete succeeded.
        getView().setResourceDelete();
    }


    @Override
    public void setFailure() {
        // Stops the refresh indicator so the list does not stay in loading state.
        getView().finishRefresh();
    }
}
