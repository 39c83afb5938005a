/*
 * MVP contract for the paged relation records of one customer, requested with custom_id and
 * user_id; the Model gets a CustomerRecordBean or a failure, and the View gets the ListBean list
 * with an int type.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.CustomerRecordBean;

public interface ICustomerRecordContract {

    /**
     * Refresh and load-more completion are separate calls.
     */
    interface View extends IBaseView {

        //设置客户关联记录
        void setCustomerRecordData(List<CustomerRecordBean.ListBean> list, int type);

        //设置刷新完成
        void finishRefresh();

        //设置加载完成
        void finishLoadMore();

    }

    interface Model extends BaseModel {

        //设置客户关联记录
        void setCustomerRecordData(CustomerRecordBean bean);

        // 设置请求失败
        void setFailure();

    }

    abstract class Presenter extends BasePresenter<View> {

        //获取客户关联记录
        public abstract void getCustomerRecordData(boolean is_load, int custom_id, int user_id);

    }

}
