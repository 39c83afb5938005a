/*
 * Pages through chains filtered by a ChainStatus, keeping the next offset in start between a
 * request and its callback.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IChainListContract;
import net.melvelin.mall.model.bean.ChainListBean;
import net.melvelin.mall.model.http.ChainListHttp;
import net.melvelin.mall.utils.CommonUtils;

public class ChainListPresenter extends IChainListContract.Presenter implements IChainListContract.Model {
    ChainListHttp mChainListHttp = new ChainListHttp();
    private int start = 0;
    private int size = 10;

    @Override
    public void getChainListData(boolean isRefresh, CommonUtils.ChainStatus status) {
        mChainListHttp.setOnCallbackListener(this);
        if (isRefresh) {
            start = 0;
        }
        // The status enum is sent as the decimal string of its value, so a value of 2 becomes "2".
        mChainListHttp.getChainListData(getView(), this, status.getValue() + "",start, size);
    }

    @Override
    public void setChainListData(ChainListBean bean) {
        getView().finishRefresh();
        if (bean.getMore() == 0) {
            getView().finishLoadMore();
        }
        // The view gets the offset this page was requested at, which is 0 on a refresh, before
        // start moves to the server's value.
        getView().setChainListData(bean.getListBeans(), start);
        start = bean.getStart();
    }

    @Override
    public void setFailure() {
        getView().finishRefresh();
    }

}
