/*
 * Pages through the media list ten items at a time. getMediaManageData requests from the current
 * start offset, and resets it to 0 on refresh. setMediaManageData gives the view the list together
 * with the offset it was fetched at, then moves start to the server's start value for the next
 * page.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IMediaManageContract;
import net.melvelin.mall.model.bean.MediaManageBean;
import net.melvelin.mall.model.http.MediaManageHttp;

public class MediaManagePresenter extends IMediaManageContract.Presenter implements IMediaManageContract.Model {
    MediaManageHttp mMediaManageHttp = new MediaManageHttp();
    private int start = 0;
    private int size = 10;

    @Override
    public void getMediaManageData(boolean isRefresh) {
        mMediaManageHttp.setOnCallbackListener(this);
        if (isRefresh) {
            // A refresh goes back to the first page. Otherwise the offset saved from the last
            // reply is used.
            start = 0;
        }
        mMediaManageHttp.setOnCallbackListener(this);
        mMediaManageHttp.getMediaManageData(getView(), this, start, size);
    }

    @Override
    public void setMediaManageData(MediaManageBean mediaManageBean) {
        getView().finishRefresh();
        // A more value of 0 means there are no further pages, so load-more is closed.
        if (mediaManageBean.getMore() == 0) {
            getView().finishLoadMore();
        }
        // The view gets the offset this page was requested with, before start is overwritten by
        // the server's value.
        getView().setMediaManageData(mediaManageBean.getListBeans(), start);
        start = mediaManageBean.getStart();
    }

    @Override
    public void setFailure() {
        getView().finishRefresh();
    }
}
