/*
 * Fetches a product's SKU data for the price screen. getProSkuData registers this presenter on
 * ProductPriceHttp and requests by id, and setProSkuData passes the whole bean to the view
 * unchanged.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IProductPriceContract;
import net.melvelin.mall.model.bean.ProductSkuBean;
import net.melvelin.mall.model.http.ProductPriceHttp;

public class ProductPricePresenter extends IProductPriceContract.Presenter implements IProductPriceContract.Model {
    ProductPriceHttp mProductPriceHttp = new ProductPriceHttp();

    @Override
    public void getProSkuData(String productId) {
        mProductPriceHttp.setOnCallbackListener(this);
        mProductPriceHttp.getProSkuData(getView(), this, productId);
    }

    @Override
    public void setProSkuData(ProductSkuBean bean) {
        getView().setProSkuData(bean);
    }

}
