/*
 * Pages through marketing events filtered by status, ten per request. A refresh resets start to 0
 * and isRefresh is also passed to MarketListHttp; each response hands its items to the view with
 * the offset used, before start takes the response's value.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IMarketListContract;
import net.melvelin.mall.model.bean.MarketListBean;
import net.melvelin.mall.model.http.MarketListHttp;

/**
 * 营销列表
 */

public class MarketListPresenter extends IMarketListContract.Presenter implements IMarketListContract.Model {
    MarketListHttp mMarketListHttp = new MarketListHttp();
    private int start = 0;
    private int size = 10;

    @Override
    public void getMarketListData(boolean isRefresh, int status) {
        if (isRefresh) {
            this.start = 0;
        }
        mMarketListHttp.setOnCallbackListener(this);
        mMarketListHttp.getMarketListData(getView(), this, isRefresh, start, size, status);
    }

    @Override
    public void setMarketListData(MarketListBean bean) {
        getView().finishRefresh();
        if (bean.getMore() == 0) {
            getView().finishLoadMore();
        }
        getView().setMarketListData(bean.getListBeans(), start);
        start = bean.getStart();
    }

    @Override
    public void setFailure() {
        // start is left alone, so a retry re-requests the same page.
        getView().finishRefresh();
    }
}
