/*
 * Loads pages of available chains for selection and submits the chosen one through a single
 * ChainChooseHttp, which reports back through this presenter's Model callbacks. The start field
 * carries the paging offset from one request to the next. A refresh resets it to 0, and each
 * successful page replaces it with the offset the server returns.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IChainChooseContract;
import net.melvelin.mall.model.bean.ChainBean;
import net.melvelin.mall.model.bean.ChainChooseInfoBean;
import net.melvelin.mall.model.http.ChainChooseHttp;

public class ChainChoosePresenter extends IChainChooseContract.Presenter implements IChainChooseContract.Model {
    ChainChooseHttp mChainChooseHttp=new ChainChooseHttp();
    private int start=0;
    private int size=10;
    @Override
    public void getAvaliableChian(boolean isRefresh) {
        mChainChooseHttp.setOnCallbackListener(this);
        if(isRefresh){
            start=0;
        }
        mChainChooseHttp.getAvaliableChian(getView(),this,start,size);
    }

    @Override
    public void setChooseChain(ChainBean bean) {
        mChainChooseHttp.setOnCallbackListener(this);
        mChainChooseHttp.setChooseChain(getView(),this,bean);
    }

    @Override
    public void setChainChooseListBean(ChainChooseInfoBean bean) {
        getView().finishRefresh();
        // A more value of 0 tells the view that no further pages can be loaded.
        if(bean.getMore()==0){
            getView().finishLoadMore();
        }
        // start is the offset of the next page, so this page began that many rows before it.
        getView().setChainChooseListBean(bean.getChains(),bean.getStart()-bean.getChains().size());
        // For example, a response with start 20 and 10 chains shows the page at offset 10, and the
        // next request begins at 20.
        start=bean.getStart();
    }

    @Override
    public void setFailure() {
        getView().finishRefresh();
    }

    @Override
    public void onChainChange() {
        getView().onChianChange();
    }
}
