/*
 * Pages through promotion market entries with a cursor. A refresh resets start to 0, each reply is
 * shown at the start it was requested with, and the start the server returns becomes the next
 * cursor.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IPromotionMarketContract;
import net.melvelin.mall.model.bean.PromotionMarketBean;
import net.melvelin.mall.model.http.PromotionMarketHttp;

public class PromotionMarketPresenter extends IPromotionMarketContract.Presenter implements IPromotionMarketContract.Model {
    PromotionMarketHttp mPromotionMarketHttp = new PromotionMarketHttp();
    private int start = 0;
    private int size = 10;

    @Override
    public void getMarketListData(boolean isRefresh, int position) {
        if (isRefresh) start = 0;
        mPromotionMarketHttp.setOnCallbackListener(this);
        mPromotionMarketHttp.getMarketListData(getView(), this, isRefresh, start, size, position);
    }

    @Override
    public void setMarketListData(PromotionMarketBean bean) {
        getView().finishRefresh();
        // A more value of 0 closes load-more; any other value leaves it open.
        if (bean.getMore() == 0) getView().finishLoadMore();
        getView().setMarketListData(bean.getItems(), start);
        start = bean.getStart();
    }

    @Override
    public void setFailure() {
        // Failure leaves start unchanged, so the next load asks for the same page again.
        getView().finishRefresh();
    }

}
