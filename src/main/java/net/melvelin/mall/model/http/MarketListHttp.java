/*
 * Loads one page of the market list by start, size and status and hands the MarketListBean to
 * IMarketListContract.Model. When the request fails, the model's setFailure is called instead.
 * setOnCallbackListener must be called first, since both callbacks use mModel.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IMarketListContract;
import net.melvelin.mall.model.bean.MarketListBean;
import net.melvelin.mall.presenter.MarketListPresenter;

public class MarketListHttp {
    IMarketListContract.Model mModel;

    public void setOnCallbackListener(IMarketListContract.Model model) {
        mModel = model;
    }

    public void getMarketListData(IMarketListContract.View view, MarketListPresenter presenter, boolean hasProgress,
                                  int start, int size, int status) {
        // start, size and status are passed to the service by position in that order, so swapping
        // two int arguments changes the query without a compile error.
        RetrofitClient.getService().getMarketListData(start, size, status)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<MarketListBean>(presenter, hasProgress) {
                    @Override
                    public void onSuccess(MarketListBean marketListBean) {
                        mModel.setMarketListData(marketListBean);
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String errorMsg) {
                        // The base onFailure runs first, so ProgressObserver's default handling
                        // still happens before the model is notified.
                        super.onFailure(e, errorCode, errorMsg);
                        mModel.setFailure();
                    }
                });
    }
}
