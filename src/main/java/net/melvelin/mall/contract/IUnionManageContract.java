/*
 * Loads union membership info: the presenter fetches the union data and a paged message list. The
 * model receives UnionListBean and MessageListBean, and the view gets those same beans, with a
 * total count added for messages.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import net.melvelin.mall.model.bean.MessageListBean;
import net.melvelin.mall.model.bean.UnionListBean;

/**
 * 加盟信息
 */
public interface IUnionManageContract {
    interface Model extends BaseModel {
        //联盟
        void setUnionManageData(UnionListBean unionListBean);

        //信息列表
        void setUnionMessageListData(MessageListBean messageListBean);
    }

    /**
     * Unlike most view contracts here, the message callback takes the whole MessageListBean rather
     * than a nested list, together with the total.
     */
    interface View extends IBaseView {
        //联盟
        void setUnionManageData(UnionListBean unionListBean);

        //信息列表
        void setUnionMessageListData(MessageListBean messageListBean, int total);

        //结束刷新状态
        void finishRefresh();

        //结束加载状态
        void finishLoadMore();
    }

    /**
     * Only the message list takes isRefresh; getUnionManageData has no paging argument.
     */
    abstract class Presenter extends BasePresenter<View> {
        //联盟
        public abstract void getUnionManageData();

        //信息列表
        public abstract void getUnionMessageListData(boolean isRefresh);
    }

}
