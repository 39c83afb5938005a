/*
 * Sends a verification code to a phone number and submits promoter binding details. Both requests
 * go through the shared Retrofit service with observableIO2Main(view) and a presenter-bound
 * ProgressObserver. The code request only shows a short toast on success and never calls the
 * model. The bind request passes its response to the model set with setOnCallbackListener.
 */
package net.melvelin.mall.model.http;

import com.common.base.BaseApplication;
import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;
import com.common.utils.ToastUtil;

import com.common.base.BaseResponse;
import io.reactivex.Observable;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.ISaleAddContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.presenter.SaleAddPresenter;

/**
 * 我的-推广员绑定-业务类
 */
public class SaleAddHttp {
    /**
     * Used only by getBindData's callback, so getCode works even if it was never set.
     */
    ISaleAddContract.Model mModel;
    public void setOnCallbackListener(ISaleAddContract.Model mModel){
        this.mModel=mModel;
    }
    /**
     * 发送验证码
     */
    public void getCode(ISaleAddContract.View view, SaleAddPresenter presenter, String phone){
        Observable<BaseResponse<CommonBean>> observable;
        observable= RetrofitClient.getService().getCode(phone);
        observable.compose(RxSchedulers. <CommonBean>observableIO2Main(view)). subscribe(new ProgressObserver<CommonBean>(presenter) {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // Uses the application instance as the toast context, so the message does not
                // depend on the view.
                ToastUtil.showShort(BaseApplication.getInstance(),"发送成功");
            }
        });

    }

    /**
     * 绑定数据
     */
    public void getBindData(ISaleAddContract.View view, SaleAddPresenter presenter, String mobile, String code, String name, String channel_no){
        Observable<BaseResponse<CommonBean>> observable;
        // mobile, code, name and channel_no are passed in the same order they arrive, with no
        // checks here.
        observable= RetrofitClient.getService().getBindData(mobile, code, name, channel_no);
        observable.compose(RxSchedulers. <CommonBean>observableIO2Main(view)). subscribe(new ProgressObserver<CommonBean>(presenter) {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // Without an onFailure override, setBindData is called only when binding succeeds.
                mModel.setBindData(commonBean);
            }
        });

    }
}
