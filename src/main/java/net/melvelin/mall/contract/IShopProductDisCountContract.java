/*
 * Contract for promoted products: a paged list by status and a discount source, plus delete and
 * line change per product. The Model receives CommonBean results for delete and line calls. The
 * View has no per-action setters, only onRefresh, alongside the list setter and the two finish
 * calls.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ShopProductDisCountBean;

/**
 * 推广商品
 */
public interface IShopProductDisCountContract {
    abstract class Presenter extends BasePresenter<IShopProductDisCountContract.View> {
        public abstract void getShopProductDisCountData(boolean isRefresh, int status, int disCountSource);

        public abstract void getDisDeleteData(int productId);

        /**
         * Argument order is status then productId, both ints, so swapping them still compiles.
         */
        public abstract void getDisLineData(int status, int productId);

    }

    interface View extends IBaseView {
        void setShopProductDisCountData(List<ShopProductDisCountBean.ListBean> data, int pages);

        /**
         * The only View method here besides the list and finish calls, with no argument.
         */
        void onRefresh();

        void finishRefresh();

        void finishLoadMore();
    }

    interface Model extends BaseModel {
        void setShopProductDisCountData(ShopProductDisCountBean msg);

        void setDisDeleteData(CommonBean msg);

        void setDisLineData(CommonBean msg);

        void setFailure();
    }
}
