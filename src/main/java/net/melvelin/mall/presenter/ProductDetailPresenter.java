/*
 * Loads a shop product's detail by id through ProductDetailHttp, with this presenter registered as
 * the callback, and setProDetailData passes only the bean's item on to the view.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IProductDetailContract;
import net.melvelin.mall.model.bean.ShopProductDetailBean;
import net.melvelin.mall.model.http.ProductDetailHttp;

public class ProductDetailPresenter extends IProductDetailContract.Presenter implements IProductDetailContract.Model {
    ProductDetailHttp mProductDetailHttp = new ProductDetailHttp();

    @Override
    public void getProDetailData(String proId) {
        mProductDetailHttp.setOnCallbackListener(this);
        mProductDetailHttp.getProDetailData(getView(), this, proId);
    }

    @Override
    public void setProDetailData(ShopProductDetailBean bean) {
        getView().setProDetailData(bean.getItem());
    }

}
