/*
 * Contract for the distribution shops list: one paged request whose ShopManageBean response
 * reaches the Model whole. The View then gets its ListBean rows with a page count, and
 * finishRefresh or finishLoadMore ends the load.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.ShopManageBean;

/**
 * 分销店铺
 */
public interface ISaleShopContract {
    abstract class Presenter extends BasePresenter<ISaleShopContract.View> {
        public abstract void getSaleShopData(boolean isRefresh);
    }

    interface View extends IBaseView {
        void setSaleShopData(List<ShopManageBean.ListBean> data, int pages);

        void finishRefresh();

        void finishLoadMore();
    }

    interface Model extends BaseModel {
        void setSaleShopData(ShopManageBean msg);

        void setFailure();
    }
}
