/*
 * MVP contract for the paged comment records of one order, passing a CommentRecordBean or a
 * failure to the Model and handing the View its ListBean list plus an int type.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.CommentRecordBean;

public interface ICommentRecordContract {

    interface View extends IBaseView {

        // 设置订单评论记录
        void setCommentRecordData(List<CommentRecordBean.ListBean> list, int type);

        // 刷新完成
        void finishRefresh();

        // 加载完成
        void finishLoadMore();

    }

    interface Model extends BaseModel {

        // 设置订单评论记录
        void setCommentRecordData(CommentRecordBean bean);

        // 设置请求失败
        void setFailure();

    }

    /**
     * Records are scoped by order_id, and the caller sets paging through page_index and page_size.
     */
    abstract class Presenter extends BasePresenter<View> {

        // 获取订单评论记录
        public abstract void getCommentRecordData(boolean is_load, int order_id, int page_index, int page_size);

    }

}
