/*
 * Pages through collection records for one union, filtered by status and verify, and separately
 * loads that union's shops, all through one ColectionListHttp that calls back here. start holds
 * the next page offset: a refresh resets it to 0, and each list response moves it to the start
 * value the server returns.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IColectionListContract;
import net.melvelin.mall.model.bean.ColectionListBean;
import net.melvelin.mall.model.bean.UnionShopBean;
import net.melvelin.mall.model.http.ColectionListHttp;

public class ColectionListPresenter extends IColectionListContract.Presenter implements IColectionListContract.Model {
    ColectionListHttp mColectionListHttp = new ColectionListHttp();
    private int start = 0;
    private int size = 10;

    @Override
    public void getColectionListData(boolean isRefresh,int unionId, int status, int verify) {
        mColectionListHttp.setOnCallbackListener(this);
        if (isRefresh) {
            start = 0;
        }
        mColectionListHttp.setOnCallbackListener(this);
        // unionId, status and verify are passed through as given, and only start and size come
        // from this presenter.
        mColectionListHttp.getColectionListData(getView(), this, start, size,unionId, status, verify);
    }



    @Override
    public void setUnionShopData(UnionShopBean bean) {
        getView().showProgress();
        getView().setUnionShopData(bean.getShops());
    }

    @Override
    public void getUnionShopData(int unionId) {
        mColectionListHttp.setOnCallbackListener(this);
        mColectionListHttp.getUnionShopData(getView(), this,unionId);
    }

    @Override
    public void setColectionListData(ColectionListBean bean) {
        getView().finishRefresh();
        if (bean.getMore() == 0) {
            getView().finishLoadMore();
        }
        // The view gets the whole bean plus the offset this page was requested at; if the server
        // then reports start 10, the next request asks from 10.
        getView().setColectionListData(bean, start);
        start = bean.getStart();
        getView().hideProgress();
    }

    @Override
    public void setFailure() {
        getView().finishRefresh();
        // A failure ends the refresh and hides progress but leaves start unchanged, so a retry
        // asks for the same page again.
        getView().hideProgress();
    }
}
