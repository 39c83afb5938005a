/*
 * Pages through consumption records of a given type through ConsumeRecordListHttp, keeping the
 * next offset in start between a request and its reply. A refresh resets start to 0, and each
 * reply moves it to the server's reported start.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IConsumeRecordListContract;
import net.melvelin.mall.model.bean.ConsumeRecordListBean;
import net.melvelin.mall.model.http.ConsumeRecordListHttp;

public class ConsumeRecordListPresenter extends IConsumeRecordListContract.Presenter implements IConsumeRecordListContract.Model {
    ConsumeRecordListHttp mConsumeRecordListHttp = new ConsumeRecordListHttp();
    private int start = 0;
    private int size = 10;

    @Override
    public void getConsumeRecordListData(boolean isRefresh,String type) {
        mConsumeRecordListHttp.setOnCallbackListener(this);
        if (isRefresh) {
            start = 0;
        }
        mConsumeRecordListHttp.setOnCallbackListener(this);
        // The type string is passed through as given, and start and size set the page window, for
        // example rows 0 to 9 on a refresh.
        mConsumeRecordListHttp.getConsumeRecordListData(getView(), this, start, size,type);
    }

    @Override
    public void setConsumeRecordListData(ConsumeRecordListBean consumeRecordListBean) {
        getView().finishRefresh();
        if (consumeRecordListBean.getMore() == 0) {
            getView().finishLoadMore();
        }
        // The view gets the offset this page was requested at before start advances.
        getView().setConsumeRecordListData(consumeRecordListBean.getListBeans(), start);
        start = consumeRecordListBean.getStart();
    }

    @Override
    public void setFailure() {
        // On failure start is not touched, so the same page is asked for again.
        getView().finishRefresh();
    }
}
