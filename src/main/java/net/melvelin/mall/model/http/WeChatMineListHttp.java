/*
 * Fetches two lists through the Retrofit service, the mine list and the application list, and
 * hands each to the IWeChatMineListContract.Model registered with setOnCallbackListener. The two
 * methods are independent and can be called in any order. Both use the same chain and both report
 * failure through the single setFailure, so the model cannot tell which request failed.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IWeChatMineListContract;
import net.melvelin.mall.model.bean.WeChatApplyListBean;
import net.melvelin.mall.model.bean.WeChatMineListBean;
import net.melvelin.mall.presenter.WeChatMineListPresenter;

public class WeChatMineListHttp {
    IWeChatMineListContract.Model mModel;

    public void setOnCallbackListener(IWeChatMineListContract.Model listener) {
        mModel = listener;
    }

    public void getWeChatMineListData(IWeChatMineListContract.View view, WeChatMineListPresenter presenter) {
        RetrofitClient
                .getService()
                .getWeChatMineListData()
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<WeChatMineListBean>(presenter, false) {
                    @Override
                    public void onSuccess(WeChatMineListBean beans) {
                        mModel.setWeChatMineListData(beans);
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {
                        super.onFailure(e, errorCode, msg);
                        mModel.setFailure();
                    }
                });
    }

    /**
     * Uses the same endpoint and bean as WeChatApplyListHttp.getWeChatApplyListData, delivered to
     * this contract's model instead.
     */
    public void getWeChatApplyListData(IWeChatMineListContract.View view, WeChatMineListPresenter presenter) {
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
                        // super.onFailure runs first, so ProgressObserver's own error handling
                        // happens before the model is notified.
                        super.onFailure(e, errorCode, msg);
                        mModel.setFailure();
                    }
                });
    }
}
