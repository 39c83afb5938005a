/*
 * Backs a screen with two lists: the user's own entries as WeChatMineListBean and applications as
 * WeChatApplyListBean. Each list has its own presenter fetch with a refresh flag. The model gets
 * each whole bean and the view each ListBean list. A single setFailure and finishRefresh are
 * declared for both.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.WeChatApplyListBean;
import net.melvelin.mall.model.bean.WeChatMineListBean;

/**
 * 申请记录
 */
public interface IWeChatMineListContract {
    interface Model extends BaseModel {
        //加盟列表
        void setWeChatMineListData(WeChatMineListBean weChatMineListBean);

        //申请列表
        void setWeChatApplyListData(WeChatApplyListBean weChatApplyListBean);

        //失败
        void setFailure();
    }

    /**
     * The two list callbacks take different entry types, WeChatMineListBean.ListBean and
     * WeChatApplyListBean.ListBean.
     */
    interface View extends IBaseView {
        //加盟列表
        void setWeChatMineListData(List<WeChatMineListBean.ListBean> list);

        //申请列表
        void setWeChatApplyListData(List<WeChatApplyListBean.ListBean> list);

        //结束刷新状态
        void finishRefresh();
    }

    /**
     * Both fetches take only isRefresh.
     */
    abstract class Presenter extends BasePresenter<View> {
        //加盟列表
        public abstract void getWeChatMineListData(boolean isRefresh);

        //申请列表
        public abstract void getWeChatApplyListData(boolean isRefresh);

    }

}
