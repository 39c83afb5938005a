/*
 * Pages through WeChat pay registrations: the presenter fetches with a refresh flag, the model
 * receives the whole WxPayRegisterListBean, and the view gets its WxPayRegisterBean entries with a
 * total count.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.WxPayRegisterListBean;

/**
 * 微信注册列表
 */
public interface IWxPayRegisterListContract {
    interface Model extends BaseModel {
        //微信注册列表
        void setWxPayRegisterListData(WxPayRegisterListBean wxPayRegisterListBean);

        //失败
        void setFailure();
    }

    /**
     * Entries are the nested WxPayRegisterBean type rather than a ListBean.
     */
    interface View extends IBaseView {
        //微信注册列表
        void setWxPayRegisterListData(List<WxPayRegisterListBean.WxPayRegisterBean> bean, int total);

        //结束刷新状态
        void finishRefresh();

        //结束加载状态
        void finishLoadMore();
    }

    abstract class Presenter extends BasePresenter<View> {
        //微信注册列表
        public abstract void getWxPayRegisterListData(boolean isRefresh);
    }

}
