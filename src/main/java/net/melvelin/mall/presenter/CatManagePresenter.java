/*
 * Pages through the product category list and deletes categories. getCatManageData sends the
 * current offset and size; setCatManageData ends the refresh animation, passes the categories and
 * their offset to the view, and keeps the next offset. A delete reply arrives in removeCat.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.ICatManageContract;
import net.melvelin.mall.model.bean.ProductCatBean;
import net.melvelin.mall.model.http.CatManageHttp;

public class CatManagePresenter extends ICatManageContract.Presenter implements ICatManageContract.Model {

    CatManageHttp mCatManageHttp = new CatManageHttp();

    /**
     * Next page offset. It is reset by a refresh and replaced by the start value of each reply.
     */
    private int start = 0;
    /**
     * Sent as the size with each request; it stays 0 within this class.
     */
    private int size = 0;

    @Override
    public void getCatManageData(boolean isRefresh) {
        mCatManageHttp.setOnCallbackListener(this);
        if (isRefresh) {
            start = 0;
        }
        mCatManageHttp.setOnCallbackListener(this);
        mCatManageHttp.getCatManageData(getView(), this, start, size);
    }

    @Override
    public void setCatManageData(ProductCatBean data) {
        //去掉动画
        getView().finishRefresh();
        // more == 0 means the list is complete, so load-more stops.
        if (data.getMore() == 0) {
            getView().finishLoadMore();
        }
        // The offset passed is the one this page was requested with, read before it is updated.
        getView().setCatManageData(data.getCats(),start);
        start = data.getStart();
    }

    @Override
    public void deleteCat(String id) {
        mCatManageHttp.setOnCallbackListener(this);
        mCatManageHttp.deleteCat(getView(), this, id);
    }

    @Override
    public void setFailure() {
        getView().finishRefresh();
        getView().hideProgress();
    }

    @Override
    public void removeCat(String data) {
        getView().removeCat(data);
        getView().hideProgress();
    }
}
