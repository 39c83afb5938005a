/*
 * Sends a name change for a chain id through WeChatApplyNameHttp with this presenter as its
 * callback. When the reply arrives through setModifyName, the presenter tells the view the change
 * is done and does not read the returned bean.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IWeChatApplyNameContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.http.WeChatApplyNameHttp;

public class WeChatApplyNamePresenter extends IWeChatApplyNameContract.Presenter implements IWeChatApplyNameContract.Model {
    WeChatApplyNameHttp mWeChatApplyNameHttp = new WeChatApplyNameHttp();
    @Override
    public void getModifyName(int chainId, String name) {
        mWeChatApplyNameHttp.setOnCallbackListener(this);
        mWeChatApplyNameHttp.getModifyName(getView(), this,chainId,name);
    }

    @Override
    public void setModifyName(CommonBean datas) {
        getView().setModifyName();
    }
}
