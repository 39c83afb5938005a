/*
 * Declares the MVP roles for loading manager info: the Presenter's getUserInfo takes no arguments,
 * the Model receives a whole ManagerInfoBean, and the View receives only its nested ManagerBean.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import net.melvelin.mall.model.bean.ManagerInfoBean;

public interface IMineContract {
    interface Model extends BaseModel {
        void setUserInfo(ManagerInfoBean managerInfoBean);
    }

    interface View extends IBaseView {
        void setUserInfo(ManagerInfoBean.ManagerBean managerBean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getUserInfo();
    }
}
