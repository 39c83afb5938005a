/*
 * Backs the "my coupons" screen: paged coupon loading, online/offline switching, deletion and a
 * store list, each sending its successful result to the registered model. Only the coupon page
 * load overrides onFailure, so it alone reports failures to the model through setFailure. Paging
 * values are sent as a map so that the store filter can be left out entirely.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.ICouponMineContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.CouponMineBean;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.presenter.CouponMinePresenter;

public class CouponMineHttp {
    ICouponMineContract.Model mModel;

    public void setOnCallbackListener(ICouponMineContract.Model model) {
        mModel = model;
    }

    /**
     * 获取我的优惠券列表数据
     */
    public void getCouponMineData(ICouponMineContract.View view, CouponMinePresenter presenter,
                                  int start, int size, int shopId) {
        // Builds the query map. For start 0, size 20 and shopId -1 it holds only start=0 and
        // size=20, while shopId 7 adds shop_id=7.
        Map<String, Integer> map = new HashMap<>();
        map.put("start", start);
        map.put("size", size);
        // -1 means no store filter: the shop_id key is omitted rather than sent with -1.
        if (shopId != -1) {
            map.put("shop_id", shopId);
        }
        RetrofitClient.getService()
                .getCouponMineData(map)
                .compose(RxSchedulers.<CouponMineBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<CouponMineBean>(presenter, false) {
                    @Override
                    public void onSuccess(CouponMineBean result) {
                        mModel.setCouponMineData(result);
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String msg) {
                        super.onFailure(e, code, msg);
                        mModel.setFailure();
                    }
                });
    }

    /**
     * 优惠券上下线
     * couponId 优惠券id
     */
    public void getCouponLineData(ICouponMineContract.View view, CouponMinePresenter presenter,
                                  String couponId, int type) {
        RetrofitClient.getService()
                .getCouponLineData(couponId, type)
                .compose(RxSchedulers.<CommonBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<CommonBean>(presenter) {
                    @Override
                    public void onSuccess(CommonBean result) {
                        mModel.setCouponLineData(result);
                    }
                });
    }

    /**
     * 获取选择店铺列表数据
     */
    public void getShopListData(ICouponMineContract.View view, CouponMinePresenter presenter, boolean isFirst) {
        // Always asks for the first 20 stores (start 0, size 20); no later pages are requested
        // from here.
        RetrofitClient.getService()
                .getShopManageData(0, 20)
                .compose(RxSchedulers.<ShopManageBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<ShopManageBean>(presenter, false) {
                    @Override
                    public void onSuccess(ShopManageBean result) {
                        // isFirst is not used by this class; the observer captures it and hands it
                        // back to the model unchanged along with the store list.
                        mModel.setShopListData(result, isFirst);
                    }
                });
    }

    /**
     * 优惠券删除
     * couponId 优惠券
     */
    public void getCouponDeleteData(ICouponMineContract.View view, CouponMinePresenter presenter,
                                    String couponId) {
        // Deletion passes false as the observer's second argument, unlike getCouponLineData, which
        // uses the one-argument form; a failed delete is not reported to the model.
        RetrofitClient.getService()
                .getCouponDeleteData(couponId)
                .compose(RxSchedulers.<CommonBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<CommonBean>(presenter, false) {
                    @Override
                    public void onSuccess(CommonBean result) {
                        mModel.setCouponDeleteData(result);
                    }
                });
    }
}
