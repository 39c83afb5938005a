/*
 * Pages through an album feed ten items at a time and loads the detail of a single item.
 * getPhotoListData sends a request from the current offset. The HTTP helper then calls back into
 * setFeedListData or setFailure on this object. Both stop the refresh animation, and a successful
 * reply also moves the offset forward to the start value the server returns.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IAlbumMaterialContract;
import net.melvelin.mall.model.bean.FeedInfoBean;
import net.melvelin.mall.model.bean.FeedListBean;
import net.melvelin.mall.model.http.AlbumMaterialHttp;

public class AlbumMaterialPresenter extends IAlbumMaterialContract.Presenter implements IAlbumMaterialContract.Model {

    AlbumMaterialHttp mAlbumMaterialHttp = new AlbumMaterialHttp();

    /**
     * Offset of the next page to request. A refresh resets it to 0, and each reply replaces it
     * with the start value the server returns.
     */
    private int start = 0;
    private int size = 10;

    @Override
    public void setFeedListData(FeedListBean data) {
        //去掉动画
        getView().finishRefresh();
        // A more value of 0 means the server has nothing further, so the load-more footer is
        // closed.
        if (data.getMore() == 0) {
            getView().finishLoadMore();
        }
        // The view gets the offset this page was requested with, read before the next line
        // replaces it, so 0 marks a fresh first page.
        getView().setFeedListData(data.getListBeans(), start);
        start = data.getStart();
    }

    @Override
    public void setFailure() {
        getView().finishRefresh();
    }

    @Override
    public void setFeedDetailData(FeedInfoBean data) {
        getView().showPics(data);
    }

    @Override
    public void getPhotoListData(boolean isRefresh) {
        mAlbumMaterialHttp.setOnCallbackListener(this);
        if (isRefresh) {
            start = 0;
        }
        mAlbumMaterialHttp.getAlbumListData(getView(), this, start, size);
    }

    @Override
    public void getPhotoInfoData(int id) {
        mAlbumMaterialHttp.getAlbumInfo(getView(), this, id);
    }
}
