/*
 * Feeds the home screen: notices, menu groups, banners, available and managed shops, commission
 * figures, user info and charge info. Each get method registers this presenter as the callback
 * listener and asks HomeHttp for one block, and the matching set method passes that block, or its
 * item list, to the view. Several requests take isOnlyNet, which is forwarded unchanged to
 * HomeHttp. A failure only ends the view's refresh indicator.
 */
package net.melvelin.mall.presenter;

import java.util.List;

import net.melvelin.mall.contract.IHomeContract;
import net.melvelin.mall.model.bean.BannerBean;
import net.melvelin.mall.model.bean.ChargeInfoBean;
import net.melvelin.mall.model.bean.HomeCommissionBean;
import net.melvelin.mall.model.bean.ManagerInfoBean;
import net.melvelin.mall.model.bean.MenuListBean;
import net.melvelin.mall.model.bean.NotifyBean;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.model.http.HomeHttp;

/**
 * 首页
 */
public class HomePresenter extends IHomeContract.Presenter implements IHomeContract.Model {
    HomeHttp mHomeHttp = new HomeHttp();
    boolean isRefresh = true;

    @Override
    public void setFailure() {
        getView().finishRefresh();
    }

    @Override
    public void getNotifyData(boolean isOnlyNet) {
        mHomeHttp.setOnCallbackListener(this);
        mHomeHttp.getNotifyData(getView(), this, isOnlyNet);
    }

    @Override
    public void getMenuData(boolean isOnlyNet) {
        mHomeHttp.setOnCallbackListener(this);
        mHomeHttp.getMenuData(getView(), this, isOnlyNet);
    }

    @Override
    public void getBannerData(boolean isOnlyNet) {
        mHomeHttp.setOnCallbackListener(this);
        mHomeHttp.getBannerData(getView(), this, isOnlyNet);
    }

    @Override
    public void getShopAvailable() {
        mHomeHttp.setOnCallbackListener(this);
        mHomeHttp.getShopAvailable(getView(), this);
    }

    @Override
    public void getShopManage() {
        mHomeHttp.setOnCallbackListener(this);
        mHomeHttp.getShopManage(getView(), this);
    }

    @Override
    public void getCommissionData(int shop_id, boolean isOnlyNet) {
        mHomeHttp.setOnCallbackListener(this);
        // shop_id selects whose commission is fetched and goes to HomeHttp together with
        // isOnlyNet.
        mHomeHttp.getCommissionData(getView(), this, shop_id, isOnlyNet);
    }

    @Override
    public void getUserInfo(boolean isOnlyNet) {
        mHomeHttp.setOnCallbackListener(this);
        mHomeHttp.getUserInfo(getView(), this, isOnlyNet);
    }

    @Override
    public void getChargeInfo() {
        mHomeHttp.setOnCallbackListener(this);
        mHomeHttp.getChargeInfo(getView(), this);
    }

    @Override
    public void setNotifyData(NotifyBean bean) {
        // Only the items list of the notice response reaches the view.
        getView().setNotifyData(bean.getItems());
    }

    @Override
    public void setMenuData(List<MenuListBean.GroupMenusBean> bean) {
        // The menu groups arrive already as a list, so nothing is unwrapped here.
        getView().setMenuData(bean);
    }

    @Override
    public void setBannerData(BannerBean bean) {
        getView().setBannerData(bean.getItems());
    }

    @Override
    public void setShopAvailable(ShopManageBean bean) {
        // Available and managed shops arrive as the same bean type; only its list goes to the
        // view, through different view methods.
        getView().setShopAvailable(bean.getListBeans());
    }

    @Override
    public void setShopManage(ShopManageBean bean) {
        getView().setShopManage(bean.getListBeans());
    }

    @Override
    public void setCommissionData(HomeCommissionBean bean) {
        // Commission, user and charge beans are passed whole rather than unwrapped.
        getView().setCommissionData(bean);
    }

    @Override
    public void setUserInfo(ManagerInfoBean bean) {
        getView().setUserInfo(bean);
    }

    @Override
    public void setChargeInfo(ChargeInfoBean bean) {
        getView().setChargeInfo(bean);
    }

    @Override
    public void getHomeEnable() {

    }


}
