/*
 * Connects a shop-union screen to ShopUnionHttp: it requests a paged union list, sends a join
 * request and loads the join configuration, then relays each result to the view. Paging state
 * lives in start, which a refresh resets to zero and each list reply advances to the server's next
 * offset. Every request first registers this presenter as the HTTP callback, so replies arrive
 * through the set methods below.
 */
package net.melvelin.mall.presenter;

import java.util.Map;

import net.melvelin.mall.contract.IShopUnionContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.MarketListBean;
import net.melvelin.mall.model.bean.ShopUnionJoinConfigBean;
import net.melvelin.mall.model.http.ShopUnionHttp;

public class ShopUnionPresenter extends IShopUnionContract.Presenter implements IShopUnionContract.Model {

    ShopUnionHttp mShopUnionHttp = new ShopUnionHttp();
    /**
     * Offset of the next page, shared by the request method and the reply handler; size stays
     * fixed at ten.
     */
    private int start = 0;
    private int size =  10;

    @Override
    public void getShopUnionData(boolean isRefresh) {
        if (isRefresh == true) {
            start = 0;
        }
        mShopUnionHttp.setOnCallbackListener(this);
        // The literal 3 and isRefresh are passed to the HTTP layer unchanged.
        mShopUnionHttp.getShopUnionData(getView(), this, start, size, 3, isRefresh);
    }

    @Override
    public void getJoinUnion(Map<String, Object> map) {
        mShopUnionHttp.setOnCallbackListener(this);
        mShopUnionHttp.getJoinUnion(getView(), this, map);
    }

    @Override
    public void getUnionConfigData() {
        mShopUnionHttp.setOnCallbackListener(this);
        mShopUnionHttp.getUnionConfigData(getView(), this);
    }

    @Override
    public void setShopUnionData(MarketListBean data) {
        getView().finishRefresh();
        if (data.getMore() == 0) {
            getView().finishLoadMore();
        }
        // The old start goes to the view before it is overwritten, so the view learns which offset
        // this page came from; for example, a refresh sends 0, and if the reply carries start 10,
        // the next load asks from 10.
        getView().setShopUnionData(data.getListBeans(), start);
        start = data.getStart();
    }

    @Override
    public void setFailure() {
        // Only ends the refresh; start is untouched, so the next load retries the same offset.
        getView().finishRefresh();
    }

    @Override
    public void setJoinUnion(CommonBean data) {
        getView().refreshData();
    }

    @Override
    public void setUnionConfigData(ShopUnionJoinConfigBean data) {
        getView().setUnionConfigData(data);
    }
}
