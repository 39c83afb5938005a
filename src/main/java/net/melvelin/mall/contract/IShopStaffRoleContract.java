/*
 * Contract for staff permissions: it loads the role list and updates a staff member by uid with a
 * name string. The role list reaches the View as ListBean rows with no page count.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ShopStaffRoleBean;

/**
 * 权限设置
 */
public interface IShopStaffRoleContract {
    abstract class Presenter extends BasePresenter<IShopStaffRoleContract.View> {
        public abstract void getStaffUpdateData(int uid, String name);

        public abstract void getShopStaffRoleData(boolean isRefresh);
    }

    interface View extends IBaseView {
        void setStaffUpdateData(CommonBean data);

        void setShopStaffRoleData(List<ShopStaffRoleBean.ListBean> data);

        /**
         * The only completion call; there is no finishLoadMore here.
         */
        void finishRefresh();
    }

    interface Model extends BaseModel {
        void setStaffUpdateData(CommonBean data);

        void setShopStaffRoleData(ShopStaffRoleBean msg);

        void setFailure();
    }
}
