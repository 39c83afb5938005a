/*
 * MVP contract for the home screen, which loads several sections: manager info, commission
 * figures, charge info, available and own or assisted shops, banners, menus and a notify list.
 * Presenter getters pair with same-named Model callbacks that take the response, and the View
 * receives either that bean or the list inside it, with one finishRefresh for the whole screen.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.BannerBean;
import net.melvelin.mall.model.bean.ChargeInfoBean;
import net.melvelin.mall.model.bean.HomeCommissionBean;
import net.melvelin.mall.model.bean.ManagerInfoBean;
import net.melvelin.mall.model.bean.MenuListBean;
import net.melvelin.mall.model.bean.NotifyBean;
import net.melvelin.mall.model.bean.ShopManageBean;

public interface IHomeContract {

    /**
     * Shop, banner, menu and notify data arrive as lists, while user, commission and charge info
     * arrive as whole beans.
     */
    interface View extends IBaseView {

        // 设置管家展示信息
        void setUserInfo(ManagerInfoBean bean);

        // 设置推廣業績
        void setCommissionData(HomeCommissionBean bean);

        // 设置收费信息
        void setChargeInfo(ChargeInfoBean bean);

        // 设置可用门店
        void setShopAvailable(List<ShopManageBean.ListBean> list);

        // 设置自有/助力门店
        void setShopManage(List<ShopManageBean.ListBean> list);

        // 设置轮播信息
        void setBannerData(List<BannerBean.ItemsBean> list);

        // 设置功能菜单
        void setMenuData(List<MenuListBean.GroupMenusBean> list);

        // 设置本月热门商品
        void setNotifyData(List<NotifyBean.ItemsBean> list);

        //刷新完成
        void finishRefresh();
    }

    /**
     * setMenuData already takes a list of GroupMenusBean, not a MenuListBean, so the menu groups
     * are extracted before the Model is called.
     */
    interface Model extends BaseModel {

        // 设置管家展示信息
        void setUserInfo(ManagerInfoBean bean);

        // 设置推廣業額
        void setCommissionData(HomeCommissionBean bean);

        // 设置收费信息
        void setChargeInfo(ChargeInfoBean bean);

        // 设置可用门店
        void setShopAvailable(ShopManageBean bean);

        // 设置自有/助力门店
        void setShopManage(ShopManageBean bean);

        // 设置轮播信息
        void setBannerData(BannerBean bean);

        // 设置功能菜单
        void setMenuData(List<MenuListBean.GroupMenusBean> list);

        // 设置本月热门商品
        void setNotifyData(NotifyBean bean);

        // 设置请求失败
        void setFailure();
    }

    /**
     * Five getters take is_load, getCommissionData also takes an int type, and getChargeInfo,
     * getHomeEnable and the two shop getters take no arguments.
     */
    abstract class Presenter extends BasePresenter<View> {

        //获取管家展示信息
        public abstract void getUserInfo(boolean is_load);

        //获取推廣業績
        public abstract void getCommissionData(int type, boolean is_load);

        //获取收费信息
        public abstract void getChargeInfo();

        //获取首页展示
        public abstract void getHomeEnable();

        //  获取可用门店
        public abstract void getShopAvailable();

        //  获取自有/助力门店
        public abstract void getShopManage();

        //  获取轮播信息
        public abstract void getBannerData(boolean is_load);

        //  获取功能菜单
        public abstract void getMenuData(boolean is_load);

        //  获取本月热门商品
        public abstract void getNotifyData(boolean is_load);

    }
}
