/*
 * Uploads an image, updates personal details and reloads user information, each reporting its
 * decoded result to IPersonalInfoContract.Model. All three compose
 * RxSchedulers.observableIO2Main(view) and subscribe a presenter-bound ProgressObserver with no
 * onFailure override, so only successes reach the model. setOnCallbackListener must be called
 * before any response arrives.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import java.util.List;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IPersonalInfoContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ManagerInfoBean;
import net.melvelin.mall.model.bean.SingleImageBean;
import net.melvelin.mall.presenter.PersonalInfoPresenter;

import okhttp3.MultipartBody;

public class PersonalInfoHttp {
    IPersonalInfoContract.Model mModel;

    public void setOnCallbackListener(IPersonalInfoContract.Model model) {
        mModel = model;
    }

    public void uploadImage(IPersonalInfoContract.View view, PersonalInfoPresenter presenter, List<MultipartBody.Part> parts) {
        // Only the first part is sent and any extra parts are ignored. An empty list throws
        // IndexOutOfBoundsException here, and a null list throws NullPointerException, both before
        // any request is made.
        RetrofitClient.getService().uploadImage(parts.get(0))
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<SingleImageBean>(presenter) {
                    @Override
                    public void onSuccess(SingleImageBean singleImageBean) {
                        mModel.setImgUrlData(singleImageBean);
                    }
                });
    }

    public void updateInfoData(IPersonalInfoContract.View view, PersonalInfoPresenter presenter, String realName, String telNumber,
                               String nickName, String gender) {
        // The four strings are passed by position in the order realName, telNumber, nickName,
        // gender, so a caller that swaps two of them still compiles.
        RetrofitClient.getService().updateInfoData(realName, telNumber, nickName, gender)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<CommonBean>(presenter) {
                    @Override
                    public void onSuccess(CommonBean data) {
                        // The CommonBean is passed to updateSuccess rather than dropped, so the
                        // model can read the response body.
                        mModel.updateSuccess(data);
                    }
                });
    }

    public void getUserInfo(IPersonalInfoContract.View view, PersonalInfoPresenter presenter){
        // This is the same parameterless service call as MineHttp.getUserInfo, but the result goes
        // to this contract's setUserInfo.
        RetrofitClient.getService().getUserInfo()
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<ManagerInfoBean>(presenter){
                    @Override
                    public void onSuccess(ManagerInfoBean managerInfoBean) {
                        mModel.setUserInfo(managerInfoBean);
                    }
                });
    }
}
