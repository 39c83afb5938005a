/*
 * Loads commission records page by page, plus a commission total, through SaleCommissionHttp. The
 * start offset is shared between request and response. A refresh resets it to 0, and each page
 * response replaces it with the value from the bean, so the next load-more goes on from there.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.ISaleCommissionContract;
import net.melvelin.mall.model.bean.SaleCommissionBean;
import net.melvelin.mall.model.bean.SaleCommissionTotalBean;
import net.melvelin.mall.model.http.SaleCommissionHttp;

public class SaleCommissionPresenter extends ISaleCommissionContract.Presenter implements ISaleCommissionContract.Model {

    SaleCommissionHttp mSaleCommissionHttp = new SaleCommissionHttp();

    /**
     * Paging offset for the next request, where 0 is the first page; size asks for 20 records per
     * page.
     */
    private int start = 0;
    private int size = 20;

    @Override
    public void getSaleCommissionData(boolean isRefresh) {
        if (isRefresh) {
            start = 0;
        }
        mSaleCommissionHttp.setOnCallbackListener(this);
        mSaleCommissionHttp.getSaleCommissionData(getView(),this, start, size);
    }

    @Override
    public void getSaleTotal() {
        mSaleCommissionHttp.setOnCallbackListener(this);
        mSaleCommissionHttp.getSaleTotal(getView(),this);
    }

    @Override
    public void setSaleCommissionData(SaleCommissionBean bean) {
        getView().finishRefresh();
        // When more is 0, the view's load-more is finished because no further page is expected.
        if (bean.getMore() == 0) {
            getView().finishLoadMore();
        }
        // The view gets the offset this page was requested with; start is overwritten only after
        // that.
        getView().setSaleCommissionData(bean.getListBeans(), start);
        start = bean.getStart();
    }

    @Override
    public void setFailure() {
        getView().finishRefresh();
    }

    @Override
    public void setSaleTotal(SaleCommissionTotalBean bean) {
        getView().setSaleTotal(bean);
    }
}
