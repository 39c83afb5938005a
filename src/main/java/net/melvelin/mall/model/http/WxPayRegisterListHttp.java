/*
 * Loads one page of payment registrations through the Retrofit service and passes it to the
 * IWxPayRegisterListContract.Model set via setOnCallbackListener. page and size are sent
 * unchanged, and on error the base ProgressObserver handling runs before the model's setFailure.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IWxPayRegisterListContract;
import net.melvelin.mall.model.bean.WxPayRegisterListBean;
import net.melvelin.mall.presenter.WxPayRegisterListPresenter;

public class WxPayRegisterListHttp {
    IWxPayRegisterListContract.Model mModel;

    public void setOnCallbackListener(IWxPayRegisterListContract.Model listener) {
        mModel = listener;
    }
    /**
     * The model must be registered before the reply arrives, since both callbacks read mModel
     * without a null check.
     */
    public void getWxPayRegisterListData(IWxPayRegisterListContract.View view, WxPayRegisterListPresenter presenter, int page, int size) {
        RetrofitClient
                .getService()
                .getWxPayRegisterListData(page, size)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<WxPayRegisterListBean>(presenter, false) {
                    @Override
                    public void onSuccess(WxPayRegisterListBean beans) {
                        mModel.setWxPayRegisterListData(beans);
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {
                        super.onFailure(e, errorCode, msg);
                        mModel.setFailure();
                    }
                });
    }

}
