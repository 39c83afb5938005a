/*
 * Requests pages of the feed list with type argument 4 and hands each FeedListBean to the
 * registered contract Model. It follows the same register-then-request order as the album class:
 * setOnCallbackListener must run before a response arrives, since both onSuccess and onFailure
 * dereference mModel.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IArticleMateriaContract;
import net.melvelin.mall.model.bean.FeedListBean;
import net.melvelin.mall.presenter.ArticleMaterialPresenter;

public class ArticleMaterialFragmentHttp {

    IArticleMateriaContract.Model mModel;

    public void setOnCallbackListener(IArticleMateriaContract.Model model) {
        this.mModel = model;
    }

    //获取文章列表
    public void getArticleListData(IArticleMateriaContract.View view, ArticleMaterialPresenter mPresenter, int page, int pageSize) {
        // Same call as the album list except for the last argument, 4 here instead of 9.
        RetrofitClient.getService()
                .getFeedList(page, pageSize, "", "", 4)
                .compose(RxSchedulers.<FeedListBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<FeedListBean>(mPresenter, false) {
                    @Override
                    public void onSuccess(FeedListBean bean) {
                        mModel.setFeedListData(bean);
                    }

                    @Override
                    public void onFailure(Throwable t, int code, String msg) {
                        super.onFailure(t, code, msg);
                        mModel.setFailure();
                    }
                });
    }

    public void getArticleInfo(IArticleMateriaContract.View view, ArticleMaterialPresenter mPresenter, int id) {
    }


}
