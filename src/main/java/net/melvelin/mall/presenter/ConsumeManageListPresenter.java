/*
 * Pages through the consumption management list through ConsumeManageListHttp, with start carrying
 * the offset of the next page between a request and its reply. A refresh resets start to 0, and
 * each reply sets it to the server's start value.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IConsumeManageListContract;
import net.melvelin.mall.model.bean.ConsumeManageListBean;
import net.melvelin.mall.model.http.ConsumeManageListHttp;

public class ConsumeManageListPresenter extends IConsumeManageListContract.Presenter implements IConsumeManageListContract.Model {
    ConsumeManageListHttp mConsumeManageListHttp = new ConsumeManageListHttp();
    private int start = 0;
    private int size = 10;

    @Override
    public void getConsumeManageListData(boolean isRefresh) {
        mConsumeManageListHttp.setOnCallbackListener(this);
        if (isRefresh) {
            start = 0;
        }
        mConsumeManageListHttp.setOnCallbackListener(this);
        mConsumeManageListHttp.getConsumeManageListData(getView(), this, start, size);
    }

    @Override
    public void setConsumeManageListData(ConsumeManageListBean consumeManageListBean) {
        getView().finishRefresh();
        if (consumeManageListBean.getMore() == 0) {
            getView().finishLoadMore();
        }
        // The view gets the offset this page was requested at, 0 on a refresh, so it can tell a
        // first page from a later one.
        getView().setConsumeManageListData(consumeManageListBean.getListBeans(), start);
        start = consumeManageListBean.getStart();
    }

    @Override
    public void setFailure() {
        // A failure only ends the refresh, so start keeps pointing at the page that failed.
        getView().finishRefresh();
    }
}
