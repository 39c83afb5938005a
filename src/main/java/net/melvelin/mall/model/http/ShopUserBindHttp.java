/*
 * Loads staff-management data for a shop and submits a manager's role binding, forwarding each
 * result to the contract Model set via setOnCallbackListener. The lookup builds its request from
 * two ints, while the binding packs its fields into a map. Both calls apply the IO-to-main
 * transform with the view and then subscribe a ProgressObserver bound to the presenter.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IShopUserBindContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ShopStaffManageBean;
import net.melvelin.mall.presenter.ShopUserBindPresenter;

public class ShopUserBindHttp {

    /**
     * Set only through setOnCallbackListener. Every callback below calls it directly, so it has to
     * be registered before any reply arrives.
     */
    IShopUserBindContract.Model mModel;

    public void setOnCallbackListener(IShopUserBindContract.Model model) {
        mModel = model;
    }

    public void getShopStaffManageData(IShopUserBindContract.View view, ShopUserBindPresenter presenter,
                                       int shopId, int userId) {
        RetrofitClient.getService().getShopStaffManageData(shopId, userId)
                .compose(RxSchedulers.observableIO2Main(view)) //切换线程
                .subscribe(new ProgressObserver<ShopStaffManageBean>(presenter, false) {
                    @Override
                    public void onSuccess(ShopStaffManageBean manageBean) {
                        mModel.setShopStaffManageData(manageBean);
                    }

                    // Runs the parent failure handling first and then calls setFailure, so the
                    // Model learns the staff load failed. The binding request below has no such
                    // override.
                    @Override
                    public void onFailure(Throwable e, int code, String msg) {
                        super.onFailure(e, code, msg);
                        mModel.setFailure();
                    }
                });
    }

    public void getUserBindData(IShopUserBindContract.View view, ShopUserBindPresenter presenter,
                                String managerId, int shopId, String roleIds) {
        // The map keys are the field names sent on the wire. shopId is autoboxed to Integer, and
        // roleIds is sent as the single string the caller passed.
        Map<String, Object> map = new HashMap<>();
        map.put("manager_id", managerId);
        map.put("shop_id", shopId);
        map.put("role_ids", roleIds);

        RetrofitClient.getService().getUserBindData(map)
                .compose(RxSchedulers.observableIO2Main(view)) //切换线程
                .subscribe(new ProgressObserver<CommonBean>(presenter) {
                    @Override
                    public void onSuccess(CommonBean bindBean) {
                        mModel.setUserBindData(bindBean);
                    }
                });
    }

}
