/*
 * Supports the coupon creation screen with three requests: creating a coupon from form fields,
 * loading the shop list to choose from, and appending an amount to a resource for a shop. Every
 * request runs through the shared Retrofit service, the observableIO2Main transformer bound to the
 * view, and a ProgressObserver tied to the presenter. Each success goes to its own method on the
 * model set through setOnCallbackListener. None of the three gives the model a failure callback.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.ICouponAddContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.CouponAddBean;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.presenter.CouponAddPresenter;

public class CouponAddHttp {
    ICouponAddContract.Model mModel;

    public void setOnCallbackListener(ICouponAddContract.Model mModel) {
        this.mModel = mModel;
    }

    /**
     *
     * @param mView
     * @param mPresenter
     * @param shopIds
     * @param name
     * @param couponMode
     * @param amount
     * @param price
     * @param threshold
     * @param drawLimit
     * @param capacity
     * @param expireType
     * @param expireTime
     * @param note
     */
    public void getCouponAddData(ICouponAddContract.View mView, CouponAddPresenter mPresenter, String shopIds, String name, String couponMode, String amount, String price, String threshold, String drawLimit, String capacity, String expireType, String expireTime, String note) {
        // All eleven fields are strings and are sent as one map keyed by snake_case names. The
        // server sees keys such as shop_ids and coupon_mode, not the Java parameter names, so
        // renaming a key here changes what the server receives.
        Map<String, String> map = new HashMap<>();
        map.put("shop_ids", shopIds);
        map.put("name", name);
        map.put("coupon_mode", couponMode);
        map.put("amount", amount);
        map.put("price", price);
        map.put("threshold", threshold);
        map.put("draw_limit", drawLimit);
        map.put("capacity", capacity);
        map.put("expire_type", expireType);
        map.put("expire_time", expireTime);
        map.put("note", note);
        RetrofitClient.getService().getCouponAddData(map)
                .compose(RxSchedulers.observableIO2Main(mView))
                .subscribe(new ProgressObserver<CouponAddBean>(mPresenter) {
                    @Override
                    public void onSuccess(CouponAddBean baseBean) {
                        mModel.setCouponAddData(baseBean);
                    }
                });
    }

    /**
     *
     * @param mView
     * @param mPresenter
     */
    public void getShopManage(ICouponAddContract.View mView, CouponAddPresenter mPresenter) {
        // Always asks with the fixed values 0 and 10, so this method never requests any other page
        // or size.
        RetrofitClient.getService().getShopManageData(0, 10)
                .compose(RxSchedulers.observableIO2Main(mView))
                .subscribe(new ProgressObserver<ShopManageBean>(mPresenter,false) {
                    @Override
                    public void onSuccess(ShopManageBean baseBean) {
                        mModel.setShopManage(baseBean);
                    }


                });
    }

    /**
     *
     * @param mView
     * @param mPresenter
     */
    public void getResourceAppend(ICouponAddContract.View mView, CouponAddPresenter mPresenter, int shopId, int id, int amount) {
        // shopId, id and amount are forwarded in this order, with no checks here.
        RetrofitClient.getService().getResourceAppend(shopId, id, amount)
                .compose(RxSchedulers.observableIO2Main(mView))
                .subscribe(new ProgressObserver<CommonBean>(mPresenter) {
                    @Override
                    public void onSuccess(CommonBean baseBean) {
                        mModel.setResourceAppend(baseBean);
                    }


                });
    }
}
