/*
 * MVP contract for the paged coupon management list: the Model receives a ConsumeManageListBean or
 * a failure, and the View gets its ListBean list with an int type and separate refresh and
 * load-more completion calls.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.ConsumeManageListBean;

public interface IConsumeManageListContract {

    interface View extends IBaseView {

        //设置消费券管理列表
        void setConsumeManageListData(List<ConsumeManageListBean.ListBean> list, int type);

        //设置刷新完成
        void finishRefresh();

        //设置加载完成
        void finishLoadMore();

    }

    interface Model extends BaseModel {

        //设置消费券管理列表
        void setConsumeManageListData(ConsumeManageListBean bean);

        // 设置请求失败
        void setFailure();

    }

    /**
     * Only is_load is passed, so page position is not a parameter here.
     */
    abstract class Presenter extends BasePresenter<View> {

        //获取消费券管理列表
        public abstract void getConsumeManageListData(boolean is_load);

    }

}
