/*
 * Issues the independent requests behind the home screen, each of which routes a successful
 * response to its own setter on the registered model. The calls share nothing but mModel, so they
 * may be made in any order, but setOnCallbackListener must run first. Several methods let the
 * caller choose the observer's second argument through isShowProgress. The store requests fix that
 * argument to false, and the charge info request uses the one-argument constructor. None overrides
 * onFailure, so the model is never told of a failed request.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IHomeContract;
import net.melvelin.mall.model.bean.BannerBean;
import net.melvelin.mall.model.bean.ChargeInfoBean;
import net.melvelin.mall.model.bean.HomeCommissionBean;
import net.melvelin.mall.model.bean.ManagerInfoBean;
import net.melvelin.mall.model.bean.MenuListBean;
import net.melvelin.mall.model.bean.NotifyBean;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.presenter.HomePresenter;

public class HomeHttp {
    IHomeContract.Model mModel;

    public void setOnCallbackListener(IHomeContract.Model model) {
        mModel = model;
    }

    /**
     * 获取公告数据
     */
    public void getNotifyData(IHomeContract.View view, HomePresenter presenter, final boolean isShowProgress) {
        RetrofitClient.getService()
                .getNotifyData()
                .compose(RxSchedulers.<NotifyBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<NotifyBean>(presenter, isShowProgress) {
                    @Override
                    public void onSuccess(NotifyBean result) {
                        mModel.setNotifyData(result);
                    }
                });
    }

    /**
     * 获取菜单数据
     */
    public void getMenuData(IHomeContract.View view, HomePresenter presenter, final boolean isShowProgress) {
        RetrofitClient.getService()
                .getMenuData()
                .compose(RxSchedulers.<MenuListBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<MenuListBean>(presenter, isShowProgress) {
                    @Override
                    public void onSuccess(MenuListBean result) {
                        // The model receives only the group menu list taken from the response, not
                        // the whole MenuListBean.
                        mModel.setMenuData(result.getGroupMenus());
                    }
                });
    }

    /**
     * 获取广告轮播图数据
     */
    public void getBannerData(IHomeContract.View view, HomePresenter presenter, final boolean isShowProgress) {
        RetrofitClient.getService()
                .getBannerData()
                .compose(RxSchedulers.<BannerBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<BannerBean>(presenter, isShowProgress) {
                    @Override
                    public void onSuccess(BannerBean result) {
                        mModel.setBannerData(result);
                    }
                });
    }

    /**
     * 获取当前可用店铺
     */
    public void getShopAvailable(IHomeContract.View view, HomePresenter presenter) {
        // Store availability and the store list both arrive as ShopManageBean but go to separate
        // model setters, so the model can tell them apart.
        RetrofitClient.getService()
                .getShopAvailable()
                .compose(RxSchedulers.<ShopManageBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<ShopManageBean>(presenter, false) {
                    @Override
                    public void onSuccess(ShopManageBean result) {
                        mModel.setShopAvailable(result);
                    }
                });
    }

    /**
     * 获取店铺列表数据
     */
    public void getShopManage(IHomeContract.View view, HomePresenter presenter) {
        // Requests only the first 10 stores (start 0, size 10); no further pages are fetched from
        // here.
        RetrofitClient.getService()
                .getShopManageData(0, 10)
                .compose(RxSchedulers.<ShopManageBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<ShopManageBean>(presenter, false) {
                    @Override
                    public void onSuccess(ShopManageBean result) {
                        mModel.setShopManage(result);
                    }
                });
    }

    /*
     * 获取返佣数据
     */
    public void getCommissionData(IHomeContract.View view, HomePresenter presenter, int date, final boolean isShowProgress) {
        // date is forwarded to getCommissionData unchanged; this class does not check or convert
        // it.
        RetrofitClient.getService()
                .getCommissionData(date)
                .compose(RxSchedulers.<HomeCommissionBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<HomeCommissionBean>(presenter, isShowProgress) {
                    @Override
                    public void onSuccess(HomeCommissionBean result) {
                        mModel.setCommissionData(result);
                    }
                });
    }

    /**
     * 获取经理信息
     */
    public void getUserInfo(IHomeContract.View view, HomePresenter presenter, final boolean isShowProgress) {
        RetrofitClient.getService()
                .getUserInfo()
                .compose(RxSchedulers.<ManagerInfoBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<ManagerInfoBean>(presenter, isShowProgress) {
                    @Override
                    public void onSuccess(ManagerInfoBean result) {
                        mModel.setUserInfo(result);
                    }
                });
    }

    /**
     * 获取充值信息
     */
    public void getChargeInfo(IHomeContract.View view, HomePresenter presenter) {
        // Charge info is the only home request without an isShowProgress or false argument, so it
        // relies on ProgressObserver's one-argument constructor.
        RetrofitClient.getService()
                .getChargeInfo()
                .compose(RxSchedulers.<ChargeInfoBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<ChargeInfoBean>(presenter) {
                    @Override
                    public void onSuccess(ChargeInfoBean result) {
                        mModel.setChargeInfo(result);
                    }
                });
    }
}
