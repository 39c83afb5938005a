/*
 * Declares the MVP roles for a paged coupon list: getCouponData takes a refresh flag and page
 * number, the Model gets the whole CouponListBean or a failure signal, and the View gets the
 * CouponItemBean list.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.CouponListBean;

public interface IPromotionCouponContract {
    interface View extends IBaseView {
        void setCouponData(List<CouponListBean.CouponItemBean> couponList);

        /**
         * Declares only finishRefresh; no load-more hook exists here.
         */
        void finishRefresh();
    }

    interface Model extends BaseModel {
        void setCouponData(CouponListBean couponList);

        void setFailure();
    }


    abstract class Presenter extends BasePresenter<View> {
        public abstract void getCouponData(boolean isRefresh, int pageNum);
    }
}
