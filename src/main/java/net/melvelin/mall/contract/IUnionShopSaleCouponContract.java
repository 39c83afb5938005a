/*
 * Fetches a shop's coupon list page by page using a refresh flag, a sign and a shop id. The model
 * gets the CouponListBean, and the view gets that bean with a position.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import net.melvelin.mall.model.bean.CouponListBean;

/**
 * 优惠券列表
 */
public interface IUnionShopSaleCouponContract {
    interface Model extends BaseModel {
        //优惠券列表
        void setCouponListData(CouponListBean couponListBean);

        //失败
        void setFailure();
    }

    /**
     * position is an extra int that the model callback does not carry.
     */
    interface View extends IBaseView {
        //优惠券列表
        void setCouponListData(CouponListBean couponListBean, int position);

        //结束刷新状态
        void finishRefresh();

        //结束加载状态
        void finishLoadMore();
    }

    /**
     * isRefresh pairs with the view's finishRefresh and finishLoadMore; sign and shopID are plain
     * ints.
     */
    abstract class Presenter extends BasePresenter<View> {
        //优惠券列表
        public abstract void getCouponListData(boolean isRefresh, int sign, int shopID);
    }

}
