/*
 * MVP contract for one coupon's detail page and for listing or delisting it; the View receives the
 * CouponBean inside a CouponDetailBean and the CommonBean from the status change.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.CouponDetailBean;

public interface ICouponDetailContract {

    interface View extends IBaseView {

        // 设置优惠券详情
        void setCouponDetail(CouponDetailBean.CouponBean bean);

        // 设置优惠券上下架
        void setCouponLineData(CommonBean bean);

    }

    interface Model extends BaseModel {

        // 设置优惠券详情
        void setCouponDetail(CouponDetailBean bean);

        // 设置优惠券上下架
        void setCouponLineData(CommonBean bean);

    }

    /**
     * Both requests pass coupon_id as a String, and coupon_status is a String here too.
     */
    abstract class Presenter extends BasePresenter<View> {

        //获取优惠券详情
        public abstract void getCouponDetail(String coupon_id);

        //获取优惠券上下架
        public abstract void getCouponLineData(String coupon_id, String coupon_status);

    }

}
