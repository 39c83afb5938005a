/*
 * Contract for single-product management per shop: a paged list by shopId and a line change. The
 * list reaches the View as ShopProductOneManageBean rows with a page count, and the line result
 * passes through as a CommonBean.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ShopProductOneManageBean;

/**
 * 单品管理
 */
public interface IShopProductOneManageContract {
    abstract class Presenter extends BasePresenter<IShopProductOneManageContract.View> {
        public abstract void getShopProductOneManageData(boolean isRefresh, int shopId);

        /**
         * Order is shopId then status, the reverse of the status-first order in
         * IShopProductManageContract; both are ints, so a swap still compiles.
         */
        public abstract void getProLineData(int shopId, int status);
    }

    interface View extends IBaseView {
        void setShopProductOneManageData(List<ShopProductOneManageBean.ListBean> data, int pages);

        void setProLineData(CommonBean bean);

        void finishRefresh();

        void finishLoadMore();
    }

    interface Model extends BaseModel {
        void setShopProductOneManageData(ShopProductOneManageBean msg);

        void setProLineData(CommonBean msg);

        void setFailure();
    }
}
