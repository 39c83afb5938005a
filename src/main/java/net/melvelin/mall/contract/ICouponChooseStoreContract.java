/*
 * MVP contract for the paged list of stores a coupon applies to; the Model receives a
 * CouponChooseStoreBean or a failure, and the View gets the ListBean list with an int type and
 * separate load-more and refresh completion calls.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.CouponChooseStoreBean;

public interface ICouponChooseStoreContract {

    interface View extends IBaseView {

        //设置优惠券所适用的门店列表
        void setCouponChooseStoreData(List<CouponChooseStoreBean.ListBean> list, int type);

        //设置加载完成
        void finishLoadMore();

        //设置刷新完成
        void finishRefresh();

    }

    interface Model extends BaseModel {

        //设置优惠券所适用的门店列表
        void setCouponChooseStoreData(CouponChooseStoreBean bean);

        // 设置请求失败
        void setFailure();

    }

    abstract class Presenter extends BasePresenter<View> {

        //获取优惠券所适用的门店列表
        public abstract void getCouponChooseStoreData(boolean is_load);

    }

}
