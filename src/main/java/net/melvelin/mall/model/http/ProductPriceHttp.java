/*
 * Fetches SKU data for the price screen from a single params string and hands the ProductSkuBean
 * to mModel.setProSkuData.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IProductPriceContract;
import net.melvelin.mall.model.bean.ProductSkuBean;
import net.melvelin.mall.presenter.ProductPricePresenter;

public class ProductPriceHttp {
    IProductPriceContract.Model mModel;

    //初始化事件
    public void setOnCallbackListener(IProductPriceContract.Model listener) {
        this.mModel = listener;
    }

    /**
     * Sends the same getProSkuData service call as ProductSkuHttp, but with a params string where
     * that class passes a product id. Callers must set the model callback first.
     */
    public void getProSkuData(IProductPriceContract.View pView, ProductPricePresenter presenter, String params) {

        RetrofitClient.getService()
                .getProSkuData(params)
                .compose(RxSchedulers.observableIO2Main(pView))
                .subscribe(new ProgressObserver<ProductSkuBean>(presenter) {
                    @Override
                    public void onSuccess(ProductSkuBean data) {
                        mModel.setProSkuData(data);
                    }
                });
    }
}
