/*
 * Manages application records, with review and delete actions. The presenter loads entries with a
 * refresh flag, and checks or deletes them by shopUserId. The model gets WeChatApplyListBean and
 * CommonBean results; the view gets the ListBean entries and a parameterless check callback.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.WeChatApplyListBean;

/**
 * 申请记录列表
 */
public interface IWeChatApplyListContract {
    interface Model extends BaseModel {
        //加盟列表
        void setWeChatApplyListData(WeChatApplyListBean weChatApplyListBean);

        //审核加盟
        void setApplyCheckData(CommonBean commonBean);

        //删除申请
        void setApplyDeleteData(CommonBean commonBean);
        //失败
        void setFailure();
    }

    /**
     * The view declares only finishRefresh for ending list states, and its check callback carries
     * no data.
     */
    interface View extends IBaseView {
        //加盟列表
        void setWeChatApplyListData(List<WeChatApplyListBean.ListBean> list);

        //审核加盟
        void setApplyCheckData();

        //结束刷新状态
        void finishRefresh();
    }

    /**
     * Both check and delete identify the entry by an int shopUserId.
     */
    abstract class Presenter extends BasePresenter<View> {
        //加盟列表
        public abstract void getWeChatApplyListData(boolean isRefresh);

        //审核加盟
        public abstract void getApplyCheckData(int shopUserId);

        //删除申请
        public abstract void getApplyDeleteData(int shopUserId);

    }

}
