/*
 * Loads the application list and runs check and delete actions on one application through the
 * Retrofit service, handing each result to the IWeChatApplyListContract.Model set via
 * setOnCallbackListener. The list request tells the model on failure as well as on success, while
 * the check and delete requests forward only success. All three compose
 * RxSchedulers.observableIO2Main(view) and subscribe a ProgressObserver on the presenter; the list
 * call passes false as its second argument, and the actions use the one-argument constructor.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IWeChatApplyListContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.WeChatApplyListBean;
import net.melvelin.mall.presenter.WeChatApplyListPresenter;

public class WeChatApplyListHttp {
    IWeChatApplyListContract.Model mModel;

    public void setOnCallbackListener(IWeChatApplyListContract.Model listener) {
        mModel = listener;
    }

    public void getWeChatApplyListData(IWeChatApplyListContract.View view, WeChatApplyListPresenter presenter) {
        RetrofitClient
                .getService()
                .getWeChatApplyListData()
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<WeChatApplyListBean>(presenter, false) {
                    @Override
                    public void onSuccess(WeChatApplyListBean beans) {
                        mModel.setWeChatApplyListData(beans);
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {
                        super.onFailure(e, errorCode, msg);
                        // Runs after the base failure handling; the model receives no error
                        // details, only the signal.
                        mModel.setFailure();
                    }
                });
    }

    public void getApplyCheckData(IWeChatApplyListContract.View view, WeChatApplyListPresenter presenter, int applyId) {
        RetrofitClient
                .getService()
                .getApplyCheckData(applyId)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<CommonBean>(presenter) {
                    @Override
                    public void onSuccess(CommonBean beans) {
                        mModel.setApplyCheckData(beans);
                    }
                });

    }

    /**
     * Same flow as getApplyCheckData, but against the delete endpoint and setApplyDeleteData, and
     * failures stay with ProgressObserver.
     */
    public void getApplyDeleteData(IWeChatApplyListContract.View view, WeChatApplyListPresenter presenter, int applyId) {
        RetrofitClient
                .getService()
                .getApplyDeleteData(applyId)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<CommonBean>(presenter) {
                    @Override
                    public void onSuccess(CommonBean beans) {
                        mModel.setApplyDeleteData(beans);
                    }
                });

    }

}
