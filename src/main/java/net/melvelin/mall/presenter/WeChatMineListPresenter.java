/*
 * Fetches two whole lists, the user's own list and the apply list, with no paging, and passes each
 * reply's list beans to the view. The apply reply and any failure both end the view's refresh
 * state.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IWeChatMineListContract;
import net.melvelin.mall.model.bean.WeChatApplyListBean;
import net.melvelin.mall.model.bean.WeChatMineListBean;
import net.melvelin.mall.model.http.WeChatMineListHttp;

public class WeChatMineListPresenter extends IWeChatMineListContract.Presenter implements IWeChatMineListContract.Model {
    WeChatMineListHttp mWeChatMineListHttp = new WeChatMineListHttp();
    @Override
    public void getWeChatMineListData(boolean isRefresh) {
        mWeChatMineListHttp.setOnCallbackListener(this);
        mWeChatMineListHttp.getWeChatMineListData(getView(), this);
    }

    @Override
    public void getWeChatApplyListData(boolean isRefresh) {
        mWeChatMineListHttp.setOnCallbackListener(this);
        mWeChatMineListHttp.getWeChatApplyListData(getView(), this);
    }

    @Override
    public void setWeChatMineListData(WeChatMineListBean datas) {
        getView().setWeChatMineListData(datas.getListBeans());
    }

    @Override
    public void setWeChatApplyListData(WeChatApplyListBean datas) {
        getView().finishRefresh();
        getView().setWeChatApplyListData(datas.getListBeans());
    }

    @Override
    public void setFailure() {
        getView().finishRefresh();
    }
}
