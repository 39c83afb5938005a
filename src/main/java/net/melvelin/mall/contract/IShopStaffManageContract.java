/*
 * Contract for staff management: a staff list keyed by an id with a refresh flag, plus the
 * available shops. Model methods take full beans, and the View gets their ListBean lists.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.model.bean.ShopStaffManageBean;

/**
 * 店员管理
 */
public interface IShopStaffManageContract {
    abstract class Presenter extends BasePresenter<IShopStaffManageContract.View> {
        public abstract void getShopStaffManageData(boolean isRefresh, int id);

        public abstract void getShopAvailable();
    }

    interface View extends IBaseView {
        /**
         * No page count is passed, unlike the other list contracts here, even though
         * finishLoadMore is declared.
         */
        void setShopStaffManageData(List<ShopStaffManageBean.ListBean> data);

        void setShopAvailable(List<ShopManageBean.ListBean> data);

        void finishRefresh();

        void finishLoadMore();
    }

    interface Model extends BaseModel {
        void setShopStaffManageData(ShopStaffManageBean msg);

        void setShopAvailable(ShopManageBean msg);

        void setFailure();
    }
}
