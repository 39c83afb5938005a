/*
 * Binds the product preview contract to a ProductPreviewHttp instance and adds no request or reply
 * methods of its own.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IProductPreviewContract;
import net.melvelin.mall.model.http.ProductPreviewHttp;

public class ProductPreviewPresenter extends IProductPreviewContract.Presenter implements IProductPreviewContract.Model {
    ProductPreviewHttp mProductPreviewHttp = new ProductPreviewHttp();
}
