/*
 * MVP contract for a photo feed screen. The presenter loads a paged feed list, either as a refresh
 * or as a load-more, and loads one feed's detail. Model methods take the raw FeedListBean and
 * FeedInfoBean. View methods take the extracted feed list with its max_id and the detail bean used
 * to show its pictures.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.FeedBean;
import net.melvelin.mall.model.bean.FeedInfoBean;
import net.melvelin.mall.model.bean.FeedListBean;

public interface IAlbumMaterialContract {
    interface Model extends BaseModel {
        void setFailure();

        void setFeedListData(FeedListBean Object);

        void setFeedDetailData(FeedInfoBean Object);
    }

    interface View extends IBaseView {
        void finishRefresh();
        void finishLoadMore();

        void setFeedListData(List<FeedBean> listBeans, int max_id);

        void showPics(FeedInfoBean data);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * isRefresh chooses refresh or load-more, which the View ends through finishRefresh or
         * finishLoadMore respectively.
         */
        public abstract void getPhotoListData(boolean isRefresh);

        public abstract void getPhotoInfoData(int feed_id);
    }
}
