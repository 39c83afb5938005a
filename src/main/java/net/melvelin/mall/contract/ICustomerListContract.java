/*
 * MVP contract for a customer list screen: it loads filter scenes, a paged customer list filtered
 * by scene and an optional keyword, and a customer's linked phone, and it submits new customer
 * data as a map. The Model receives whole beans or a failure, and the View gets converted forms: a
 * ChooseBean list with a filter_id, a ListBean list with an int type, and a phone String.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;
import java.util.Map;

import net.melvelin.mall.model.bean.ChooseBean;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.CustomerListBean;
import net.melvelin.mall.model.bean.CustomerPhoneBean;
import net.melvelin.mall.model.bean.CustomerSencesBean;

public interface ICustomerListContract {

    /**
     * setCustomerAdd takes no arguments, so the View gets no response details about the added
     * customer.
     */
    interface View extends IBaseView {

        // 设置客户筛选模板
        void setCustomerScenesData(List<ChooseBean> list, String filter_id);

        // 设置客户列表
        void setCustomerListData(List<CustomerListBean.ListBean> list, int type);

        // 设置客户关联员工
        void setCustomerPhone(String phone);

        // 设置基础信息
        void setCustomerAdd();

        // 刷新完成
        void finishRefresh();

        // 加载完成
        void finishLoadMore();

    }

    /**
     * setCustomerScenesData takes a CustomerSencesBean while the View's version takes a ChooseBean
     * list, so scene data is reshaped before it reaches the View.
     */
    interface Model extends BaseModel {

        // 设置客户筛选模板
        void setCustomerScenesData(CustomerSencesBean bean);

        // 设置客户列表
        void setCustomerListData(CustomerListBean bean);

        // 设置客户关联员工
        void setCustomerPhone(CustomerPhoneBean bean);

        // 设置基础信息
        void setCustomerAdd(CommonBean bean);

        // 设置请求失败
        void setFailure();

    }

    /**
     * getCustomerScenesData and getCustomerListData each have two overloads, one with and one
     * without scenes_id or keyword. Implementations must provide both forms.
     */
    abstract class Presenter extends BasePresenter<View> {

        //获取客户筛选模板
        public abstract void getCustomerScenesData();

        //获取客户列表
        public abstract void getCustomerListData(String scene, boolean is_load);

        //获取客户关联员工
        public abstract void getCustomerPhone(int user_id);

        //获取基础信息
        public abstract void getCustomerAdd(Map<String, Object> map);

        //获取转换后的客户筛选模板
        public abstract void getCustomerScenesData(String scenes_id);

        // 获取客户列表
        public abstract void getCustomerListData(String scene, String keyword, boolean is_load);

    }
}
