/*
 * Handles login: requesting a verification code, logging in with a phone number and code, and
 * loading zone info and the zone list. All but the code request hand their successful result to
 * the registered model. The code request only shows a short toast, so it works even before
 * setOnCallbackListener is called. None overrides onFailure, and each subscribes a
 * ProgressObserver bound to the presenter through its one-argument constructor.
 */
package net.melvelin.mall.model.http;

import com.common.base.BaseApplication;
import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;
import com.common.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.ILoginContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.LoginBean;
import net.melvelin.mall.model.bean.ZoneInfoBean;
import net.melvelin.mall.presenter.LoginPresenter;

public class LoginHttp {
    ILoginContract.Model mModel;

    public void setOnCallbackListener(ILoginContract.Model model) {
        mModel = model;
    }

    /**
     * 获取验证码
     */
    public void getCode(ILoginContract.View view, LoginPresenter presenter,
                        String phoneNum) {
        RetrofitClient.getService()
                .getCode(phoneNum)
                .compose(RxSchedulers.<CommonBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<CommonBean>(presenter) {
                    @Override
                    public void onSuccess(CommonBean result) {
                        // Shows a toast through the application instance instead of notifying the
                        // model, so the presenter gets no result object from this call.
                        ToastUtil.showShort(BaseApplication.getInstance(), "发送成功");
                    }
                });
    }

    /**
     * 登录
     */
    public void getLogin(ILoginContract.View view, LoginPresenter presenter,
                         String phoneNum, String code) {

        // Login parameters are sent as a map keyed phone_num and code; both values are put in
        // exactly as given, with no trimming or checks here.
        Map<String, String> params = new HashMap<>();
        params.put("phone_num", phoneNum);
        params.put("code", code);
        RetrofitClient.getService()
                .getLogin(params)
                .compose(RxSchedulers.<LoginBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<LoginBean>(presenter) {
                    @Override
                    public void onSuccess(LoginBean result) {
                        // getLoginBean is used here as the delivery callback for the login
                        // response.
                        mModel.getLoginBean(result);
                    }
                });
    }

    /**
     * 获取区域信息
     */
    public void getZoneInfo(ILoginContract.View view, LoginPresenter presenter) {
        RetrofitClient.getService()
                .getZoneInfo()
                .compose(RxSchedulers.<ZoneInfoBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<ZoneInfoBean>(presenter) {
                    @Override
                    public void onSuccess(ZoneInfoBean result) {
                        mModel.setZoneInfo(result);
                    }
                });
    }

    /**
     * 获取区域列表
     */
    public void getZoneList(ILoginContract.View view, LoginPresenter presenter) {
        // Calls the service's getZonList. The zone list arrives as the same ZoneInfoBean type as
        // in getZoneInfo but goes to setZoneList.
        RetrofitClient.getService()
                .getZonList()
                .compose(RxSchedulers.<ZoneInfoBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<ZoneInfoBean>(presenter) {
                    @Override
                    public void onSuccess(ZoneInfoBean result) {
                        mModel.setZoneList(result);
                    }
                });
    }
}
