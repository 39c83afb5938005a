/*
 * Fetches user information through a parameterless getUserInfo request and hands the
 * ManagerInfoBean to IMineContract.Model. setOnCallbackListener must run first. Errors are left to
 * ProgressObserver's default handling and never reach the model.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IMineContract;
import net.melvelin.mall.model.bean.ManagerInfoBean;
import net.melvelin.mall.presenter.MinePresenter;

public class MineHttp {
    IMineContract.Model mModel;

    public void setOnCallbackListener(IMineContract.Model model) {
        mModel = model;
    }

    public void getUserInfo(IMineContract.View view, MinePresenter presenter) {
        // PersonalInfoHttp.getUserInfo makes the same service call but delivers its result to a
        // different contract's model.
        RetrofitClient.getService().getUserInfo()
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<ManagerInfoBean>(presenter) {
                    @Override
                    public void onSuccess(ManagerInfoBean managerInfoBean) {
                        mModel.setUserInfo(managerInfoBean);
                    }
                });
    }
}
