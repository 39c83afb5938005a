/*
 * Serves several promotion lists through one PromotionMoneyHttp: sale products, coupons, events,
 * live rooms, union shops and a shop list. It also toggles a product's favourite relation. It
 * keeps no paging state; the caller passes currentStart and size on each call and tracks the
 * cursor itself. Every request first registers this presenter as the callback, and each set method
 * forwards its reply to the view, mostly unchanged.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IPromotionMoneyContract;
import net.melvelin.mall.model.bean.CouponListBean;
import net.melvelin.mall.model.bean.LiveRoomsBean;
import net.melvelin.mall.model.bean.PromotionMarketBean;
import net.melvelin.mall.model.bean.SaleProductBean;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.model.bean.UnionShopBean;
import net.melvelin.mall.model.http.PromotionMoneyHttp;

public class PromotionMoneyPresenter extends IPromotionMoneyContract.Presenter implements IPromotionMoneyContract.Model {
    PromotionMoneyHttp mPromotionMoneyHttp = new PromotionMoneyHttp();

    @Override
    public void getSaleProductData(boolean isFresh, int promotionType, int currentStart, int size) {
        int start = currentStart;
        // A refresh replaces the caller's start with 0. For example, isFresh true with
        // currentStart 20 requests from 0, while isFresh false requests from 20.
        if (isFresh) start = 0;
        mPromotionMoneyHttp.setOnCallbackListener(this);
        mPromotionMoneyHttp.getPromotionMoneyData(getView(), this, start, size, promotionType);
    }

    @Override
    public void getUnionShopData(int promotionType) {
        mPromotionMoneyHttp.setOnCallbackListener(this);
        mPromotionMoneyHttp.getUnionShopData(getView(), this, promotionType);
    }

    @Override
    public void getHandlerFavourite(int isRelate, int moneyType, int productId, int shopId) {
        mPromotionMoneyHttp.setOnCallbackListener(this);
        // All four arguments go straight into the request; setHandlerFavourite passes nothing from
        // the reply to the view.
        mPromotionMoneyHttp.getHandlerFavourite(getView(), this, isRelate, moneyType, productId, shopId);
    }

    @Override
    public void getCouponData(boolean isFresh, int promotionType, int currentStart, int size) {
        mPromotionMoneyHttp.setOnCallbackListener(this);
        // The caller's currentStart is sent as is, so a coupon refresh must pass 0 itself.
        mPromotionMoneyHttp.getCouponData(getView(), this, currentStart, size, promotionType);
    }

    @Override
    public void setSaleProduct(SaleProductBean saleProductBean) {
        getView().finishRefresh();
        if (saleProductBean.getMore() == 0) getView().finishLoadMore();
        // Passes a fixed 0 as the second argument, since this presenter holds no cursor of its
        // own.
        getView().setPromotionMoneyData(saleProductBean.getListBeans(), 0);
    }

    @Override
    public void setFailure() {
        // Failure only stops the refresh indicator.
        getView().finishRefresh();
    }

    @Override
    public void setUnionShopData(UnionShopBean bean) {
        getView().setUnionShopData(bean.getShops());
    }

    @Override
    public void setHandlerFavourite() {
        getView().setHandlerFavourite();
    }

    @Override
    public void setCouponData(CouponListBean couponListBean) {
        getView().setCouponData(couponListBean);
    }


    @Override
    public void getShopListData(boolean isRefresh) {
        mPromotionMoneyHttp.setOnCallbackListener(this);
        // isRefresh goes into the request; setShopListData forwards its own isRefresh argument to
        // the view together with the shop list.
        mPromotionMoneyHttp.getShopListData(getView(), this, isRefresh);
    }

    @Override
    public void getEventsData(boolean isRefresh, int currentStart, int size, int promotionType) {
        mPromotionMoneyHttp.setOnCallbackListener(this);
        // Events and live rooms both page by the caller's currentStart and size, sent unchanged.
        mPromotionMoneyHttp.getEventsData(getView(), this, currentStart, size, promotionType);
    }

    @Override
    public void getLiveRoomsData(boolean isRefresh, int currentStart, int size, int promotionType) {
        mPromotionMoneyHttp.setOnCallbackListener(this);
        mPromotionMoneyHttp.getLiveRoomsData(getView(), this, currentStart, size, promotionType);
    }

    @Override
    public void setShopListData(ShopManageBean shopManageBean, boolean isRefresh) {
        getView().setShopListData(shopManageBean.getListBeans(), isRefresh);
    }

    @Override
    public void setEventData(PromotionMarketBean bean) {
        getView().setEventData(bean);
    }

    @Override
    public void setLiveRoomsData(LiveRoomsBean bean) {
        getView().setLiveRoomsData(bean);
    }

}
