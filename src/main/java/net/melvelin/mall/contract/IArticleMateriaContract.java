/*
 * MVP contract for an article feed screen. It pages through the list by refresh or load-more and
 * requests one feed's detail by feed_id. Model receives the raw FeedListBean, and View receives
 * the extracted FeedBean list together with a max_id value.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.FeedBean;
import net.melvelin.mall.model.bean.FeedListBean;

public interface IArticleMateriaContract {
    interface Model extends BaseModel {
        void setFailure();

        void setFeedListData(FeedListBean Object);
    }

    interface View extends IBaseView {
        void finishRefresh();
        void finishLoadMore();

        void setFeedListData(List<FeedBean> listBeans, int max_id);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getArticleListData(boolean isRefresh);

        public abstract void getArticleDetailData(int feed_id);
    }
}
