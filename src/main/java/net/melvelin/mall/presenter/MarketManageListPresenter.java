/*
 * Pages through managed marketing events, ten per request, with no filter parameter. start is
 * reset to 0 on refresh, sent along with isRefresh and size, and after each response replaced by
 * the start the response returns.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IMarketManageListContract;
import net.melvelin.mall.model.bean.MarketManageListBean;
import net.melvelin.mall.model.http.MarketManageListHttp;

/**
 * 营销管理列表
 */

public class MarketManageListPresenter extends IMarketManageListContract.Presenter implements IMarketManageListContract.Model {
    MarketManageListHttp mMarketManageListHttp = new MarketManageListHttp();
    private int start = 0;
    private int size = 10;

    @Override
    public void getMarketManageListData(boolean isRefresh) {
        if (isRefresh) {
            this.start = 0;
        }
        mMarketManageListHttp.setOnCallbackListener(this);
        mMarketManageListHttp.getMarketManageListData(getView(), this, isRefresh, start, size);
    }

    @Override
    public void setMarketManageListData(MarketManageListBean bean) {
        getView().finishRefresh();
        // A more value of 0 also ends load-more; any other value leaves it open for the next page.
        if (bean.getMore() == 0) {
            getView().finishLoadMore();
        }
        getView().setMarketManageListData(bean.getListBeans(), start);
        start = bean.getStart();
    }

    @Override
    public void setFailure() {
        getView().finishRefresh();
    }
}
