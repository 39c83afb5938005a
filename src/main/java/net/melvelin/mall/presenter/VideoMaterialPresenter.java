/*
 * Loads a paged feed of video material ten items at a time through VideoMaterialHttp. start holds
 * the next offset: it is zeroed on refresh and replaced by the reply's start after the view has
 * received the page with its old offset. A failed request only ends the refresh.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IVideoMaterialContract;
import net.melvelin.mall.model.bean.FeedListBean;
import net.melvelin.mall.model.http.VideoMaterialHttp;

public class VideoMaterialPresenter extends IVideoMaterialContract.Presenter implements IVideoMaterialContract.Model {

    VideoMaterialHttp mVideoMaterialHttp = new VideoMaterialHttp();
    private int start = 0;
    private int size = 10;

    @Override
    public void getVideoListData(boolean isRefresh) {
        mVideoMaterialHttp.setOnCallbackListener(this);
        if (isRefresh == true) {
            start = 0;
        }
        mVideoMaterialHttp.getVideoData(getView(), this, start, size);
    }

    @Override
    public void setFeedListData(FeedListBean data) {
        getView().finishRefresh();
        if (data.getMore() == 0) {
            getView().finishLoadMore();
        }
        getView().setFeedListData(data.getListBeans(), start);
        start = data.getStart();
    }

    @Override
    public void setFailure() {
        getView().finishRefresh();
    }
}
