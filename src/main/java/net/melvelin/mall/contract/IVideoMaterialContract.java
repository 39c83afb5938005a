/*
 * Pages through a video feed: the presenter fetches with a refresh flag, the model receives
 * FeedListBean, and the view gets a list of FeedBean with a total count.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.FeedBean;
import net.melvelin.mall.model.bean.FeedListBean;

/**
 * 视频HUB
 */
public interface IVideoMaterialContract {
    interface Model extends BaseModel {
        //视频列表
        void setFeedListData(FeedListBean feedListBean);

        //失败
        void setFailure();
    }

    /**
     * Items are FeedBean, a top-level type rather than a nested ListBean.
     */
    interface View extends IBaseView {
        //视频列表
        void setFeedListData(List<FeedBean> bean, int total);

        //结束刷新状态
        void finishRefresh();

        //结束加载状态
        void finishLoadMore();

    }

    /**
     * The fetch is named getVideoListData while the matching callbacks are named setFeedListData.
     */
    abstract class Presenter extends BasePresenter<View> {
        //视频列表
        public abstract void getVideoListData(boolean isRefresh);
    }
}
