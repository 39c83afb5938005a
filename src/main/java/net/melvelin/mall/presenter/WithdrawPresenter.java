/*
 * Loads withdrawal records twenty per page, and separately loads a sale commission total, passing
 * each reply to the view. The start field carries paging state between calls: a refresh resets it
 * to 0, each page reply replaces it with the server's offset, and a failure only ends the refresh.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IWithdrawContract;
import net.melvelin.mall.model.bean.SaleCommissionTotalBean;
import net.melvelin.mall.model.bean.WithdrawBeans;
import net.melvelin.mall.model.http.WithdrawHttp;

public class WithdrawPresenter extends IWithdrawContract.Presenter implements IWithdrawContract.Model {
    WithdrawHttp mWithdrawHttp = new WithdrawHttp();
    /**
     * Offset for the next page. Example: the first load sends start 0 with size 20; if the reply
     * returns start 20, the next load-more sends 20.
     */
    private int start = 0;
    private int size = 20;
    @Override
    public void getWithdrawData(boolean isRefresh) {
        if (isRefresh) {
            start = 0;
        }
        mWithdrawHttp.setOnCallbackListener(this);
        mWithdrawHttp.getWithDrawData(getView(), this, start, size);
    }

    @Override
    public void getSaleTotal() {
        mWithdrawHttp.setOnCallbackListener(this);
        mWithdrawHttp.getSaleTotal(getView(), this);
    }

    @Override
    public void setSaleTotal(SaleCommissionTotalBean datas) {
        getView().setSaleTotal(datas);
    }

    @Override
    public void setWithdrawData(WithdrawBeans datas) {
        getView().finishRefresh();
        // A more value of 0 means the server has no further pages, so load-more is closed on the
        // view.
        if (datas.getMore() == 0) {
            getView().finishLoadMore();
        }
        // Passes the offset this page was requested at, read before the next line replaces it with
        // the server's next offset.
        getView().setWithdrawData(datas.getLogs(), start);
        start = datas.getStart();
    }

    @Override
    public void setFailure() {
        getView().finishRefresh();
    }
}
