/*
 * Declares three operations for the user management screen: listing shops available to choose,
 * listing a shop's users page by page, and deleting a user. Model callbacks take whole beans and
 * view callbacks take the nested ListBean lists. Deletion returns a CommonBean to both.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.model.bean.ShopUserManageBean;

/**
 * 用户管理列表
 */
public interface IShopUserManageContract {
    interface Model extends BaseModel {
        //可用门店
        void setShopAvailable(ShopManageBean shopManageBean);

        //用户管理列表
        void setShopUserManageData(ShopUserManageBean shopUserManageBean);

        //删除用户
        void setUserDeleteData(CommonBean commonBean);

        //失败
        void setFailure();
    }

    /**
     * setShopAvailable receives ShopManageBean.ListBean, the same shop entry type the warranty
     * list contract uses for its shop list.
     */
    interface View extends IBaseView {
        //可用门店
        void setShopAvailable(List<ShopManageBean.ListBean> bean);

        //用户管理列表
        void setShopUserManageData(List<ShopUserManageBean.ListBean> bean);

        //删除用户
        void setUserDeleteData(CommonBean commonBean);

        //结束刷新状态
        void finishRefresh();

        //结束加载状态
        void finishLoadMore();
    }

    /**
     * getShopUserManageData filters by shopId while getShopAvailable takes no arguments;
     * getUserDeleteData identifies the user by an int shopUserId.
     */
    abstract class Presenter extends BasePresenter<View> {
        //可用门店
        public abstract void getShopAvailable();

        //用户管理列表
        public abstract void getShopUserManageData(boolean isRefresh, int shopId);

        //删除用户
        public abstract void getUserDeleteData(int shopUserId);

    }

}
