/*
 * Pages through comment records for a union, filtered by status and verify, using
 * CommentRecordHttp with this presenter as its listener. start holds the offset of the next page:
 * a refresh sets it to 0, and each reply moves it to the server's start value.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.ICommentRecordContract;
import net.melvelin.mall.model.bean.CommentRecordBean;
import net.melvelin.mall.model.http.CommentRecordHttp;

public class CommentRecordPresenter extends ICommentRecordContract.Presenter implements ICommentRecordContract.Model {
    CommentRecordHttp mCommentRecordHttp = new CommentRecordHttp();
    private int start = 0;
    private int size = 10;

    @Override
    public void setCommentRecordData(CommentRecordBean commentRecordBean) {
        getView().finishRefresh();
        if (commentRecordBean.getMore() == 0) {
            getView().finishLoadMore();
        }
        // The view gets the offset the page was requested at (0 on a refresh) before start
        // advances.
        getView().setCommentRecordData(commentRecordBean.getListBeans(), start);
        start = commentRecordBean.getStart();
    }

    @Override
    public void getCommentRecordData(boolean isRefresh, int unionId, int status, int verify) {
        mCommentRecordHttp.setOnCallbackListener(this);
        if (isRefresh) {
            start = 0;
        }
        mCommentRecordHttp.setOnCallbackListener(this);
        mCommentRecordHttp.getCommentRecordData(getView(), this, start, size, unionId, status, verify);
    }

    @Override
    public void setFailure() {
        getView().finishRefresh();
    }

}
