/*
 * Creates or updates a shop discount and loads a discount's product detail. getDiscountSetData
 * builds one parameter map and sends it to one of two endpoints, choosing by whether disId is -1,
 * and each endpoint reports to its own model callback with its own result type. Results go to the
 * contract model set through setOnCallbackListener; no subscription overrides onFailure.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IShopDiscountSetContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ShopDisCountSetBean;
import net.melvelin.mall.model.bean.ShopDisProDetailBean;
import net.melvelin.mall.presenter.ShopDiscountSetPresenter;

public class ShopDiscountSetHttp {
    IShopDiscountSetContract.Model mModel;

    public void setOnCallbackListener(IShopDiscountSetContract.Model model) {
        mModel = model;
    }

    public void getDiscountSetData(IShopDiscountSetContract.View view, ShopDiscountSetPresenter presenter, String skuId, int shopId, String beginDate,
                                   String endDate,String discount,String maxApply,int disId) {
        Map<String,Object> params=new HashMap<>();
        // disId -1 sends product_id and shop_id to getDiscountSetData; any other value is sent as
        // promotion_id to getDiscountUpdateData. For example skuId "12", shopId 5, disId -1 gives
        // {product_id:"12", shop_id:5} plus the four shared keys, while disId 7 gives
        // {promotion_id:7} plus the same four.
        if(disId==-1){
            params.put("product_id",skuId);
            params.put("shop_id",shopId);
        }else{
            params.put("promotion_id",disId);
        }
        // The date, discount and limit strings go in unchanged, and HashMap accepts null values,
        // so a null argument is still placed in the map under its key.
        params.put("begin_time",beginDate);
        params.put("end_time",endDate);
        params.put("discount",discount);
        params.put("max_apply",maxApply);
        if(disId==-1){
            RetrofitClient.getService()
                    .getDiscountSetData(params)
                    .compose(RxSchedulers.<ShopDisCountSetBean>observableIO2Main(view))
                    .subscribe(new ProgressObserver<ShopDisCountSetBean>(presenter) {
                        @Override
                        public void onSuccess(ShopDisCountSetBean shopDisCountSetBean) {
                            mModel.setDiscountSetData(shopDisCountSetBean);
                        }
                    });
        }else{
            RetrofitClient.getService()
                    .getDiscountUpdateData(params)
                    .compose(RxSchedulers.<CommonBean>observableIO2Main(view))
                    .subscribe(new ProgressObserver<CommonBean>(presenter) {
                        @Override
                        public void onSuccess(CommonBean commonBean) {
                            mModel.setDiscountUpdateData(commonBean);
                        }
                    });
        }

    }

    public void getDisProData(IShopDiscountSetContract.View view, ShopDiscountSetPresenter presenter, int disId) {
        RetrofitClient.getService()
                .getDisProData(disId)
                .compose(RxSchedulers.<ShopDisProDetailBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<ShopDisProDetailBean>(presenter) {
                    @Override
                    public void onSuccess(ShopDisProDetailBean shopDisProDetailBean) {
                        mModel.setDisProData(shopDisProDetailBean);
                    }
                });
    }
}
