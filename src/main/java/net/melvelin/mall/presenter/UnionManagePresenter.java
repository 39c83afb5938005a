/*
 * Loads the unions the shop manages and a paged list of union messages through UnionManageHttp.
 * Message paging keeps an offset in start: a refresh resets it to zero, and each reply replaces it
 * with the server's start value. The union list itself is not paged and is passed to the view
 * whole.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IUnionManageContract;
import net.melvelin.mall.model.bean.MessageListBean;
import net.melvelin.mall.model.bean.UnionListBean;
import net.melvelin.mall.model.http.UnionManageHttp;

public class UnionManagePresenter extends IUnionManageContract.Presenter implements IUnionManageContract.Model{

    UnionManageHttp mUnionManageHttp = new UnionManageHttp();
    private int start = 0;
    private int size = 10;

    @Override
    public void getUnionManageData() {
        mUnionManageHttp.setOnCallbackListener(this);
        mUnionManageHttp.getUnionManageData(getView(), this);
    }

    @Override
    public void getUnionMessageListData(boolean isRefresh) {
        mUnionManageHttp.setOnCallbackListener(this);
        if (isRefresh == true) {
            start = 0;
        }
        mUnionManageHttp.getUnionMessageListData(getView(), this, start, size);
    }

    @Override
    public void setUnionManageData(UnionListBean data) {
        getView().setUnionManageData(data);
    }

    @Override
    public void setUnionMessageListData(MessageListBean data) {
        getView().finishRefresh();
        if (data.getMore() == 0) {
            getView().finishLoadMore();
        }
        // The view gets the offset this page was fetched at before start moves on.
        getView().setUnionMessageListData(data, start);
        // The reply's start is text here, so it is parsed; a non-numeric value throws
        // NumberFormatException.
        start = Integer.parseInt(data.getStart());
    }
}
