/*
 * Sends a new name for one application, identified by applyId, through the Retrofit service and
 * passes the CommonBean reply to the IWeChatApplyNameContract.Model set via setOnCallbackListener.
 * Only success is forwarded; a failure is left to ProgressObserver, and mModel must be set before
 * the reply arrives.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IWeChatApplyNameContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.presenter.WeChatApplyNamePresenter;

public class WeChatApplyNameHttp {
    IWeChatApplyNameContract.Model mModel;

    public void setOnCallbackListener(IWeChatApplyNameContract.Model listener) {
        mModel = listener;
    }

    public void getModifyName(IWeChatApplyNameContract.View view, WeChatApplyNamePresenter presenter, int applyId, String name) {
        RetrofitClient
                .getService()
                .getModifyName(applyId, name)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<CommonBean>(presenter) {
                    @Override
                    public void onSuccess(CommonBean beans) {
                        mModel.setModifyName(beans);
                    }
                });
    }
}
