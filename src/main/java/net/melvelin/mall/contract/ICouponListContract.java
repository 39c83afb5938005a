/*
 * MVP contract for a paged coupon list in which the View receives the whole CouponListBean plus an
 * int type, not an extracted list.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import net.melvelin.mall.model.bean.CouponListBean;

public interface ICouponListContract {

    interface View extends IBaseView {

        // 设置优惠券列表
        void setCouponListData(CouponListBean bean, int type);

        //刷新完成
        void finishRefresh();

        //加载完成
        void finishLoadMore();

    }

    interface Model extends BaseModel {

        // 设置优惠券列表
        void setCouponListData(CouponListBean bean);

        // 设置请求失败
        void setFailure();

    }

    /**
     * is_receive is an int filter passed with is_load on each request.
     */
    abstract class Presenter extends BasePresenter<View> {

        //获取优惠券列表
        public abstract void getCouponListData(boolean is_load, int is_receive);

    }

}
