/*
 * Loads a product library entry by id through ProductLibraryDetailHttp, registering this presenter
 * as the callback before the request. setProDetailData unwraps the reply and hands only its
 * product to the view.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IProductLibraryDetailContract;
import net.melvelin.mall.model.bean.ProductDetailBean;
import net.melvelin.mall.model.http.ProductLibraryDetailHttp;

public class ProductLibraryDetailPresenter extends IProductLibraryDetailContract.Presenter implements IProductLibraryDetailContract.Model {
    ProductLibraryDetailHttp mProductLibraryDetailHttp = new ProductLibraryDetailHttp();

    @Override
    public void getProDetailData(String productId) {
        mProductLibraryDetailHttp.setOnCallbackListener(this);
        mProductLibraryDetailHttp.getProDetailData(getView(), this, productId);
    }

    @Override
    public void setProDetailData(ProductDetailBean bean) {
        getView().setProDetailData(bean.getProduct());
    }

}
