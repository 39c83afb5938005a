/*
 * Pages through an article feed ten items at a time and fetches one article's detail. Each request
 * registers this presenter as the callback before it goes out. Replies arrive in setFeedListData,
 * which stops the refresh animation, hands the items and their offset to the view, and stores the
 * server's next offset. Failures arrive in setFailure.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IArticleMateriaContract;
import net.melvelin.mall.model.bean.FeedListBean;
import net.melvelin.mall.model.http.ArticleMaterialFragmentHttp;

public class ArticleMaterialPresenter extends IArticleMateriaContract.Presenter implements IArticleMateriaContract.Model {

    ArticleMaterialFragmentHttp mArticleMaterialFragmentHttp = new ArticleMaterialFragmentHttp();

    /**
     * Next page offset. It goes back to 0 on refresh and otherwise follows the start value of the
     * last reply.
     */
    private int start = 0;
    private int size = 10;

    @Override
    public void setFeedListData(FeedListBean data) {
        //去掉动画
        getView().finishRefresh();
        // more == 0 marks the last page, so load-more is finished.
        if (data.getMore() == 0) {
            getView().finishLoadMore();
        }
        // Pass the old offset before it is overwritten, so the view can tell a first page (0) from
        // an appended one.
        getView().setFeedListData(data.getListBeans(), start);
        start = data.getStart();
    }

    @Override
    public void setFailure() {
        getView().finishRefresh();
    }

    @Override
    public void getArticleListData(boolean isRefresh) {
        mArticleMaterialFragmentHttp.setOnCallbackListener(this);
        if (isRefresh) {
            start = 0;
        }
        mArticleMaterialFragmentHttp.getArticleListData(getView(), this, start, size);
    }

    @Override
    public void getArticleDetailData(int id) {
        mArticleMaterialFragmentHttp.setOnCallbackListener(this);
        mArticleMaterialFragmentHttp.getArticleInfo(getView(), this, id);
    }
}
