/*
 * MVP contract for checking a coupon code: getCodeDetail looks it up with a code and sign, the
 * View receives the DetailBean inside the CouponCodeBean, and getCodeCheck sends a status for that
 * code and gets a CommonBean result.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.CouponCodeBean;

public interface ICouponCheckContract {

    interface View extends IBaseView {

        //设置优惠券详情
        void setCodeDetail(CouponCodeBean.DetailBean bean);

        // 设置优惠券确认
        void setCodeCheck(CommonBean bean);

    }

    interface Model extends BaseModel {

        //设置优惠券详情
        void setCodeDetail(CouponCodeBean bean);

        // 设置优惠券确认
        void setCodeCheck(CommonBean bean);

    }

    abstract class Presenter extends BasePresenter<View> {

        //获取优惠券详情
        public abstract void getCodeDetail(String code, String sign);

        // 获取优惠券确认
        public abstract void getCodeCheck(String code, int status);

    }

}
