/*
 * Sends a verification code for a new staff member and submits the staff creation form. getCode
 * reports success only with a toast through the application instance, while getStaffAddData packs
 * its four strings into a map and passes the server's reply to the model set through
 * setOnCallbackListener. That model must be set before the creation reply arrives.
 */
package net.melvelin.mall.model.http;

import com.common.base.BaseApplication;
import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;
import com.common.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IShopStaffAddContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.presenter.ShopStaffAddPresenter;

public class ShopStaffAddHttp {

    IShopStaffAddContract.Model mModel;

    public void setOnCallbackListener(IShopStaffAddContract.Model model) {
        mModel = model;
    }

    /**
     * 获取验证码
     *
     * @param view
     * @param shopStaffAddPresenter
     */
    public void getCode(IShopStaffAddContract.View view, ShopStaffAddPresenter shopStaffAddPresenter, String data) {

        RetrofitClient.getService().getCode(data)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<CommonBean>(shopStaffAddPresenter) {
                    @Override
                    public void onSuccess(CommonBean response) {
                        // Success is shown directly as a short toast and mModel is not touched, so
                        // this call works even before a model is registered.
                        ToastUtil.showShort(BaseApplication.getInstance(), "发送成功");
                    }
                });

    }

    /**
     * 添加员工
     *
     * @param view
     * @param shopStaffAddPresenter
     */
    public void getStaffAddData(IShopStaffAddContract.View view, ShopStaffAddPresenter shopStaffAddPresenter, String managerName, String roleIds, String phoneNum, String code) {

        // The map keys are the field names the service call receives; HashMap accepts null values,
        // so a null argument is stored here rather than rejected.
        Map<String, String> map = new HashMap<>();
        map.put("manager_name", managerName);
        map.put("role_ids", roleIds);
        map.put("phone_num", phoneNum);
        map.put("code", code);

        RetrofitClient.getService().getStaffAddData(map)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<CommonBean>(shopStaffAddPresenter) {
                    @Override
                    public void onSuccess(CommonBean response) {
                        mModel.setStaffAddData(response);
                    }
                });

    }

}
