/*
 * Loads a list of WeChat applications and lets the user check or delete one by applyId, all
 * through WeChatApplyListHttp with this presenter as the callback. The list is fetched whole with
 * no offset, so isRefresh is not used and no load-more state is kept. The check and delete replies
 * ignore their body and only notify the view, which is left to decide any follow-up such as
 * reloading.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IWeChatApplyListContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.WeChatApplyListBean;
import net.melvelin.mall.model.http.WeChatApplyListHttp;

public class WeChatApplyListPresenter extends IWeChatApplyListContract.Presenter implements IWeChatApplyListContract.Model {

    WeChatApplyListHttp mWeChatApplyListHttp = new WeChatApplyListHttp();

    @Override
    public void getWeChatApplyListData(boolean isRefresh) {
        mWeChatApplyListHttp.setOnCallbackListener(this);
        // No start or size is sent; the whole list comes back in one reply.
        mWeChatApplyListHttp.getWeChatApplyListData(getView(), this);
    }

    @Override
    public void getApplyCheckData(int applyId) {
        mWeChatApplyListHttp.setOnCallbackListener(this);
        mWeChatApplyListHttp.getApplyCheckData(getView(), this, applyId);
    }

    @Override
    public void getApplyDeleteData(int applyId) {
        mWeChatApplyListHttp.setOnCallbackListener(this);
        mWeChatApplyListHttp.getApplyDeleteData(getView(), this, applyId);
    }

    @Override
    public void setWeChatApplyListData(WeChatApplyListBean data) {
        getView().finishRefresh();
        // Only the bean's list reaches the view; there is no more flag to close load-more.
        getView().setWeChatApplyListData(data.getListBeans());
    }

    @Override
    public void setFailure() {
        getView().finishRefresh();
    }

    @Override
    public void setApplyCheckData(CommonBean data) {
        getView().setApplyCheckData();
    }

    @Override
    public void setApplyDeleteData(CommonBean data) {
        getView().setApplyCheckData();
    }
}
