/*
 * MVP contract for the paged usage records of one coupon, identified by a String coupon_id; the
 * Model gets a ConsumeRecordListBean or a failure, and the View receives the ListBean list plus an
 * int type.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.ConsumeRecordListBean;

public interface IConsumeRecordListContract {

    /**
     * finishRefresh and finishLoadMore are separate, so the View can end whichever loading state
     * started the request.
     */
    interface View extends IBaseView {

        //设置消费券使用记录
        void setConsumeRecordListData(List<ConsumeRecordListBean.ListBean> list, int type);

        //设置刷新完成
        void finishRefresh();

        //设置加载完成
        void finishLoadMore();

    }

    interface Model extends BaseModel {

        //设置消费券使用记录
        void setConsumeRecordListData(ConsumeRecordListBean bean);

        // 设置请求失败
        void setFailure();

    }

    abstract class Presenter extends BasePresenter<View> {

        //获取消费券使用记录
        public abstract void getConsumeRecordListData(boolean is_load, String coupon_id);

    }

}
