/*
 * Loads a product's price details and submits price changes through one ShopProductPriceHttp
 * instance. Each call first registers this presenter as the listener, and the two set callbacks
 * pass the detail bean or the update notice to the view.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IShopProductPriceContract;
import net.melvelin.mall.model.bean.ShopProductPriceBean;
import net.melvelin.mall.model.http.ShopProductPriceHttp;

public class ShopProductPricePresenter extends IShopProductPriceContract.Presenter implements IShopProductPriceContract.Model {
    @Override
    public void getPriceDetail(int productId) {
        mShopProductPriceHttp.setOnCallbackListener(this);
        mShopProductPriceHttp.getPriceDetail(getView(), this, productId);
    }

    @Override
    public void getPriceUpdate(int productId, String params) {
        // The params string goes to the HTTP layer exactly as the view built it. No parsing or
        // validation happens here.
        mShopProductPriceHttp.setOnCallbackListener(this);
        mShopProductPriceHttp.getPriceUpdate(getView(), this, productId, params);
    }


    ShopProductPriceHttp mShopProductPriceHttp = new ShopProductPriceHttp();

    @Override
    public void setPriceDetail(ShopProductPriceBean shopProductPriceBean) {
        getView().setPriceDetail(shopProductPriceBean);
    }

    @Override
    public void setPriceUpdate() {
        // The view is only told that the update finished. No response data comes with it.
        getView().setPriceUpdate();
    }

}
