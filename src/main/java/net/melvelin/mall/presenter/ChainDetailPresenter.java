/*
 * Fetches one chain's details and changes its status through ChainDetailHttp, which calls back
 * into this presenter. Each callback passes its result or failure message straight to the view,
 * with no state kept here.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IChainDetailContract;
import net.melvelin.mall.model.bean.ChainListBean;
import net.melvelin.mall.model.http.ChainDetailHttp;

public class ChainDetailPresenter extends IChainDetailContract.Presenter implements IChainDetailContract.Model {
    ChainDetailHttp mChainDetailHttp = new ChainDetailHttp();

    @Override
    public void changeChainStatus(int status, int chainId, String beizhu) {
        mChainDetailHttp.setOnCallbackListener(this);
        mChainDetailHttp.changeChainStatus(getView(), this, status, chainId, beizhu);
    }

    @Override
    public void doFinishActivity() {
        getView().doFinishActivity();
    }

    @Override
    public void doRefreshChainInfo() {
        // Registers this presenter again as the HTTP callback listener, then leaves the refresh
        // itself to the view.
        mChainDetailHttp.setOnCallbackListener(this);
        getView().doRefreshChainInfo();
    }

    @Override
    public void doFailedRequset(String message) {
        getView().doFailedRequset(message);
    }

    @Override
    public void setChainInfo(ChainListBean bean) {
        getView().setChainInfo(bean);
    }

    @Override
    public void getChainInfo(int chainId) {
        mChainDetailHttp.setOnCallbackListener(this);
        mChainDetailHttp.getChainInfo(getView(), this, chainId);
    }
}
