/*
 * Forwards resource-option lookups and resource-append requests to ShopUnionResourceOptionHttp and
 * passes the results to the view. Each get method registers this presenter as the callback before
 * calling the HTTP layer, so the matching set method receives the reply. The presenter keeps no
 * state of its own; type, sku, isLast and id go through unchanged.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IShopUnionResourceOptionContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ResourceOptionBean;
import net.melvelin.mall.model.http.ShopUnionResourceOptionHttp;

public class ShopUnionResourceOptionPresenter extends IShopUnionResourceOptionContract.Presenter implements IShopUnionResourceOptionContract.Model {

    ShopUnionResourceOptionHttp mShopUnionResourceOptionHttp = new ShopUnionResourceOptionHttp();

    @Override
    public void getResourceOption(int type, int sku, boolean isLast) {
        mShopUnionResourceOptionHttp.setOnCallbackListener(this);
        mShopUnionResourceOptionHttp.getResourceOption(getView(), this, type, sku, isLast);
    }

    @Override
    public void getResourceAppend(int type, int sku, int id) {
        mShopUnionResourceOptionHttp.setOnCallbackListener(this);
        mShopUnionResourceOptionHttp.getResourceAppend(getView(), this, type, sku, id);
    }

    @Override
    public void setResourceOption(ResourceOptionBean data) {
        getView().setResourceOption(data.getListBeans());
    }

    @Override
    public void setResourceAppend(CommonBean data) {
        // The reply body is not read; the view is only told that the append finished.
        getView().setResourceAppend();
    }
}
