/*
 * MVP contract for the paged receive records of one coupon, keyed by a String coupon_id; the Model
 * gets a CouponReceiveRecordBean or a failure, and the View gets the ListBean list with an int
 * type.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.CouponReceiveRecordBean;

public interface ICouponReceiveRecordContract {

    /**
     * Separate completion calls end the refresh and load-more states.
     */
    interface View extends IBaseView {

        //设置优惠券领取记录
        void setCouponReceiveRecordData(List<CouponReceiveRecordBean.ListBean> list, int type);

        //设置刷新完成
        void finishRefresh();

        //设置加载完成
        void finishLoadMore();

    }

    interface Model extends BaseModel {

        //设置优惠券领取记录
        void setCouponReceiveRecordData(CouponReceiveRecordBean bean);

        // 设置请求失败
        void setFailure();

    }

    abstract class Presenter extends BasePresenter<View> {

        //获取优惠券领取记录
        public abstract void getCouponReceiveRecordData(boolean is_load, String coupon_id);

    }

}
