/*
 * Contract for the coupon union list: it loads resources by uid and id with a refresh flag, and
 * deletes one by resourceId.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ResourceListBean;

/**
 * 优惠券联盟
 */
public interface IShopUnionCouponListContract {
    abstract class Presenter extends BasePresenter<IShopUnionCouponListContract.View> {
        public abstract void getResourceList(int uid, int id, boolean isRefresh);

        public abstract void getResourceDelete(int resourceId);
    }

    interface View extends IBaseView {
        /**
         * Takes the rows without a page count, unlike most paged lists in this package.
         */
        void setResourceListData(List<ResourceListBean.ListBean> data);

        void setResourceDelete();

        void finishRefresh();

        void finishLoadMore();
    }

    interface Model extends BaseModel {
        void setResourceListData(ResourceListBean msg);

        /**
         * Receives a CommonBean, while the View's setResourceDelete takes no argument, so only
         * success is passed on.
         */
        void setResourceDelete(CommonBean msg);

        void setFailure();
    }
}
