/*
 * Loads the managed-market list for a page and start pair and passes the MarketManageListBean to
 * IMarketManageListContract.Model. When the request fails, setFailure is called on the model
 * instead. setOnCallbackListener must come first, because both callbacks use mModel.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IMarketManageListContract;
import net.melvelin.mall.model.bean.MarketManageListBean;
import net.melvelin.mall.presenter.MarketManageListPresenter;

public class MarketManageListHttp {
    IMarketManageListContract.Model mModel;

    public void setOnCallbackListener(IMarketManageListContract.Model model) {
        mModel = model;
    }

    /**
     * page and start are passed to getMarketManageListData in the order they are declared.
     * hasProgress only reaches the ProgressObserver constructor and does not affect the query.
     */
    public void getMarketManageListData(IMarketManageListContract.View view, MarketManageListPresenter presenter, boolean hasProgress,
                                        int page, int start) {
        RetrofitClient.getService().getMarketManageListData(page, start)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<MarketManageListBean>(presenter, hasProgress) {
                    @Override
                    public void onSuccess(MarketManageListBean marketManageListBean) {
                        mModel.setMarketManageListData(marketManageListBean);
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String errorMsg) {
                        // Calling super keeps ProgressObserver's own failure handling, and it runs
                        // before the model's setFailure.
                        super.onFailure(e, errorCode, errorMsg);
                        mModel.setFailure();
                    }
                });
    }
}
