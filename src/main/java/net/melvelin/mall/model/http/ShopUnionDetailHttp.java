/*
 * Fetches function data, the member list and the details of a union, and posts application
 * handling, vendor removal and exit requests. Each method builds one service call, applies
 * RxSchedulers.observableIO2Main(view), subscribes a ProgressObserver built from the presenter
 * with its one-argument constructor, and forwards the parsed reply to the matching setter on the
 * model set through setOnCallbackListener. No method overrides onFailure, so errors are left to
 * ProgressObserver and the model hears only of successes. mModel must be set before any reply
 * arrives.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IShopUnionDetailContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.EventFunctionBean;
import net.melvelin.mall.model.bean.EventVendorBean;
import net.melvelin.mall.model.bean.ShopUnionDetailBean;
import net.melvelin.mall.presenter.ShopUnionDetailPresenter;

public class ShopUnionDetailHttp {

    IShopUnionDetailContract.Model mModel;

    public void setOnCallbackListener(IShopUnionDetailContract.Model model) {
        mModel = model;
    }

    /**
     * 盟主功能
     *
     * @param view
     * @param shopUnionDetailPresenter
     */
    public void getShopUnionFunction(IShopUnionDetailContract.View view, ShopUnionDetailPresenter shopUnionDetailPresenter, int id) {

        // The int id goes directly as the single argument, unlike getShopUnionMember, which wraps
        // its id in a map.
        RetrofitClient.getService().getShopUnionFunction(id)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<EventFunctionBean>(shopUnionDetailPresenter) {
                    @Override
                    public void onSuccess(EventFunctionBean response) {
                        mModel.setShopUnionFunction(response);
                    }
                });

    }

    /**
     * 商盟成员列表
     *
     * @param view
     * @param shopUnionDetailPresenter
     */
    public void getShopUnionMember(IShopUnionDetailContract.View view, ShopUnionDetailPresenter shopUnionDetailPresenter, int id) {

        // The id is sent in a map under the event_id key; it is autoboxed to Integer because the
        // map holds Object values.
        Map<String, Object> map = new HashMap<>();
        map.put("event_id", id);

        RetrofitClient.getService().getShopUnionMember(map)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<EventVendorBean>(shopUnionDetailPresenter) {
                    @Override
                    public void onSuccess(EventVendorBean response) {
                        mModel.setShopUnionMember(response);
                    }
                });

    }

    /**
     * 申请处理
     *
     * @param view
     * @param shopUnionDetailPresenter
     */
    public void getApplyHandle(IShopUnionDetailContract.View view, ShopUnionDetailPresenter shopUnionDetailPresenter, String eventId, int type) {

        // eventId is a String here while getUnionDetail and getVendorExit take an int, so a caller
        // holding an int must convert it first; type is forwarded unchanged.
        RetrofitClient.getService().getApplyHandle(eventId, type)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<CommonBean>(shopUnionDetailPresenter) {
                    @Override
                    public void onSuccess(CommonBean response) {
                        mModel.setApplyHandle(response);
                    }
                });

    }

    /**
     * 开除商家
     *
     * @param view
     * @param shopUnionDetailPresenter
     */
    public void getVendorDelete(IShopUnionDetailContract.View view, ShopUnionDetailPresenter shopUnionDetailPresenter, String vendorId) {

        // vendorId is passed as a String; the reply goes to setVendorDelete, and a failed removal
        // never reaches the model.
        RetrofitClient.getService().getVendorDelete(vendorId)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<CommonBean>(shopUnionDetailPresenter) {
                    @Override
                    public void onSuccess(CommonBean response) {
                        mModel.setVendorDelete(response);
                    }
                });

    }

    /**
     * 商盟详情
     *
     * @param view
     * @param shopUnionDetailPresenter
     */
    public void getUnionDetail(IShopUnionDetailContract.View view, ShopUnionDetailPresenter shopUnionDetailPresenter, int eventId) {

        // Details of one union by its int eventId, handed whole to setUnionDetail.
        RetrofitClient.getService().getUnionDetail(eventId)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<ShopUnionDetailBean>(shopUnionDetailPresenter) {
                    @Override
                    public void onSuccess(ShopUnionDetailBean response) {
                        mModel.setUnionDetail(response);
                    }
                });

    }

    /**
     * 退出商盟
     *
     * @param view
     * @param shopUnionDetailPresenter
     */
    public void getVendorExit(IShopUnionDetailContract.View view, ShopUnionDetailPresenter shopUnionDetailPresenter, int eventId) {

        // Takes the same int eventId as getUnionDetail; the reply goes to setVendorExit.
        RetrofitClient.getService().getVendorExit(eventId)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<CommonBean>(shopUnionDetailPresenter) {
                    @Override
                    public void onSuccess(CommonBean response) {
                        mModel.setVendorExit(response);
                    }
                });

    }

}
