/*
 * Loads union details, functions and member vendors, and handles vendor applications, removals and
 * exits, all through one ShopUnionDetailHttp instance. Each get method first registers this
 * presenter as the listener. The HTTP layer answers through the set methods, which unwrap the bean
 * or drop it before calling the view. There is no failure callback here, so on error the view
 * receives nothing from this class.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IShopUnionDetailContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.EventFunctionBean;
import net.melvelin.mall.model.bean.EventVendorBean;
import net.melvelin.mall.model.bean.ShopUnionDetailBean;
import net.melvelin.mall.model.http.ShopUnionDetailHttp;

public class ShopUnionDetailPresenter extends IShopUnionDetailContract.Presenter implements IShopUnionDetailContract.Model {
    @Override
    public void getShopUnionFunction(int userId) {
        mShopUnionDetailHttp.setOnCallbackListener(this);
        mShopUnionDetailHttp.getShopUnionFunction(getView(), this, userId);
    }

    @Override
    public void getShopUnionMember(int userId) {
        mShopUnionDetailHttp.setOnCallbackListener(this);
        mShopUnionDetailHttp.getShopUnionMember(getView(), this, userId);
    }

    @Override
    public void getApplyHandle(String vendorIdLogin, int status) {
        mShopUnionDetailHttp.setOnCallbackListener(this);
        // vendorIdLogin and status are passed through unchanged. What the status values mean is
        // left to the HTTP layer.
        mShopUnionDetailHttp.getApplyHandle(getView(), this, vendorIdLogin, status);
    }

    @Override
    public void getDelete(String vendorLoginId) {
        mShopUnionDetailHttp.setOnCallbackListener(this);
        // The delete request goes to getVendorDelete, and its answer comes back through
        // setVendorDelete.
        mShopUnionDetailHttp.getVendorDelete(getView(), this, vendorLoginId);
    }

    @Override
    public void getUnionDetail(int departNameId) {
        mShopUnionDetailHttp.setOnCallbackListener(this);
        mShopUnionDetailHttp.getUnionDetail(getView(), this, departNameId);
    }

    @Override
    public void getVendorExit(int departNameId) {
        mShopUnionDetailHttp.setOnCallbackListener(this);
        mShopUnionDetailHttp.getVendorExit(getView(), this, departNameId);
    }

    ShopUnionDetailHttp mShopUnionDetailHttp = new ShopUnionDetailHttp();


    @Override
    public void setShopUnionFunction(EventFunctionBean eventFunctionBean) {
        // Only the functions list inside the bean reaches the view.
        getView().setShopUnionFunction(eventFunctionBean.getFunctions());
    }

    @Override
    public void setShopUnionMember(EventVendorBean eventVendorBlean) {
        // The view receives only the chains list from the member bean.
        getView().setShopUnionMember(eventVendorBlean.getChains());
    }

    @Override
    public void setApplyHandle(CommonBean commonBean) {
        // Approving an application and deleting a vendor both end in handleSuccess. The view
        // cannot tell which action finished, and the CommonBean is ignored.
        getView().handleSuccess();
    }

    @Override
    public void setVendorDelete(CommonBean commonBean) {
        getView().handleSuccess();
    }

    @Override
    public void setUnionDetail(ShopUnionDetailBean shopUnionDetailBean) {
        // The detail bean is passed whole, unlike the function and member callbacks, which unwrap
        // a list.
        getView().setUnionDetail(shopUnionDetailBean);
    }

    @Override
    public void setVendorExit(CommonBean commonBean) {
        // The exit result bean is not read. The view is only told the exit finished.
        getView().setVendorExit();
    }

}
