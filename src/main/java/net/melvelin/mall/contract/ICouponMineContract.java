/*
 * MVP contract for the user's own coupons: a paged coupon list filtered by shop, a shop list, and
 * list/delist and delete actions. The Model receives whole beans or a failure, and the View gets
 * ListBean lists or the CommonBean result.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.CouponMineBean;
import net.melvelin.mall.model.bean.ShopManageBean;

public interface ICouponMineContract {

    /**
     * setShopListData carries the is_load flag from request to View, while the coupon list carries
     * an int type.
     */
    interface View extends IBaseView {

        // 设置优惠券列表
        void setCouponMineData(List<CouponMineBean.ListBean> list, int type);

        // 设置所属店铺列表
        void setShopListData(List<ShopManageBean.ListBean> list, boolean is_load);

        // 设置优惠券上下架
        void setCouponLineData(CommonBean bean);

        // 设置优惠券删除
        void setCouponDeleteData(CommonBean bean);

        //刷新完成
        void finishRefresh();

        //加载完成
        void finishLoadMore();

    }

    interface Model extends BaseModel {

        // 设置优惠券列表
        void setCouponMineData(CouponMineBean bean);

        // 设置所属店铺列表
        void setShopListData(ShopManageBean bean, boolean is_load);

        // 设置优惠券上下架
        void setCouponLineData(CommonBean bean);

        // 设置优惠券删除
        void setCouponDeleteData(CommonBean bean);

        // 设置请求失败
        void setFailure();

    }

    /**
     * getCouponLineData takes coupon_status as an int here, while coupon ids are Strings.
     */
    abstract class Presenter extends BasePresenter<View> {

        // 获取我的优惠券列表
        public abstract void getCouponMineData(boolean is_load, int shop_id);

        // 获取所属店铺列表
        public abstract void getShopListData(boolean is_load);

        // 获取优惠券上下架
        public abstract void getCouponLineData(String coupon_id, int coupon_status);

        //获取优惠券删除
        public abstract void getCouponDeleteData(String coupon_id);

    }

}
