/*
 * Loads the register list ten entries per page, sending start and size with each request. The
 * start offset is reset to 0 on refresh and replaced by the server's start after each reply. The
 * view is told when refreshing ends and when no more pages remain, and a failure only ends the
 * refresh.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IWxPayRegisterListContract;
import net.melvelin.mall.model.bean.WxPayRegisterListBean;
import net.melvelin.mall.model.http.WxPayRegisterListHttp;

public class WxPayRegisterListPresenter extends IWxPayRegisterListContract.Presenter implements IWxPayRegisterListContract.Model {
    WxPayRegisterListHttp mWxPayRegisterListHttp = new WxPayRegisterListHttp();
    private int start = 0;
    /**
     * With size 10, a first load sends start 0; if the reply returns start 10, the next load sends
     * 10.
     */
    private int size = 10;
    @Override
    public void getWxPayRegisterListData(boolean isRefresh) {
        mWxPayRegisterListHttp.setOnCallbackListener(this);
        if (isRefresh) {
            start = 0;
        }
        mWxPayRegisterListHttp.setOnCallbackListener(this);
        mWxPayRegisterListHttp.getWxPayRegisterListData(getView(), this, start, size);
    }

    @Override
    public void setWxPayRegisterListData(WxPayRegisterListBean datas) {
        getView().finishRefresh();
        if (datas.getMore() == 0) {
            getView().finishLoadMore();
        }
        // The view receives the offset this page was requested at; start is replaced only after
        // this call.
        getView().setWxPayRegisterListData(datas.getListBeans(), start);
        start = datas.getStart();
    }

    @Override
    public void setFailure() {
        getView().finishRefresh();
    }
}
