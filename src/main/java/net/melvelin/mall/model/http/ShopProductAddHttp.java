/*
 * Serves adding products to a shop: a paged, filtered product list built from a parameter map, the
 * products bound to a discount, and one product's SKUs. Each result goes to the contract model set
 * through setOnCallbackListener. Only the product-list request also reports failures to the model;
 * the SKU request additionally hides the view's progress indicator when it completes.
 */
package net.melvelin.mall.model.http;

import android.text.TextUtils;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IShopProductAddContract;
import net.melvelin.mall.model.bean.ProductManageBean;
import net.melvelin.mall.model.bean.ProductSkuBean;
import net.melvelin.mall.model.bean.ShopBindProBean;
import net.melvelin.mall.presenter.ShopProductAddPresenter;

public class ShopProductAddHttp {
    IShopProductAddContract.Model mModel;

    public void setOnCallbackListener(IShopProductAddContract.Model model) {
        mModel = model;
    }

    public void getShopProductAddData(IShopProductAddContract.View view, ShopProductAddPresenter presenter, int start, int size, int available, int targetType, int shopId, int market, String keyword) {
        Map<String, Object> params = new HashMap<>();
        params.put("start", start);
        params.put("size", size);
        params.put("available", available);
        params.put("target_type", targetType);
        params.put("shop_id", shopId);
        params.put("market", market);
        // TextUtils.isEmpty is true for null or a zero-length string, so the keyword key is left
        // out rather than sent blank: keyword "" gives six keys, keyword "tea" gives seven.
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        RetrofitClient.getService()
                .getProductManageData(params)
                .compose(RxSchedulers.<ProductManageBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<ProductManageBean>(presenter, false) {
                    @Override
                    public void onSuccess(ProductManageBean productManageBean) {
                        mModel.setShopProductAddData(productManageBean);
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {
                        super.onFailure(e, errorCode, msg);
                        mModel.setFailure();
                    }
                });
    }

    /*Bind Pro*/
    public void getBindProData(IShopProductAddContract.View view, ShopProductAddPresenter presenter, int disId, String keyword) {
        // Unlike the list request, the keyword is passed through even when null or empty, and
        // failures are not forwarded to the model.
        RetrofitClient.getService()
                .getBindProData(disId, keyword)
                .compose(RxSchedulers.<ShopBindProBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<ShopBindProBean>(presenter, false) {
                    @Override
                    public void onSuccess(ShopBindProBean shopBindProBean) {
                        mModel.setBindProData(shopBindProBean);
                    }
                });
    }

    /*SKU*/
    public void getSkuData(IShopProductAddContract.View view, ShopProductAddPresenter presenter, String mPosition) {
        RetrofitClient.getService()
                .getProSkuData(mPosition)
                .compose(RxSchedulers.<ProductSkuBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<ProductSkuBean>(presenter, false) {
                    @Override
                    public void onSuccess(ProductSkuBean productSkuBean) {
                        mModel.setSkuData(productSkuBean);
                    }

                    // After the base completion handling, the view captured from the method
                    // parameter is told directly to hide its progress; no other request in this
                    // class does this.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        view.hideProgress();
                    }
                });
    }

}
