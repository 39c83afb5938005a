/*
 * Loads one shop product's detail through the getShopProData service call and hands the
 * ShopProductDetailBean to mModel.setProDetailData, which setOnCallbackListener must set first.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IProductDetailContract;
import net.melvelin.mall.model.bean.ShopProductDetailBean;
import net.melvelin.mall.presenter.ProductDetailPresenter;

public class ProductDetailHttp {
    IProductDetailContract.Model mModel;

    //初始化事件
    public void setOnCallbackListener(IProductDetailContract.Model listener) {
        this.mModel = listener;
    }

   /**
    * Uses getShopProData rather than the getProDetailData service call used by the add,
    * description and library detail screens, so the result type is ShopProductDetailBean instead
    * of ProductDetailBean.
    */
   public void getProDetailData(IProductDetailContract.View pView, ProductDetailPresenter presenter, String product_id){
       RetrofitClient.getService()
               .getShopProData(product_id)
               .compose(RxSchedulers.observableIO2Main(pView))
               .subscribe(new ProgressObserver<ShopProductDetailBean>(presenter) {
                   @Override
                   public void onSuccess(ShopProductDetailBean data) {
                       mModel.setProDetailData(data);
                   }
               });
   }
}
