/*
 * Contract for the shop management list: one paged request. The Model gets the full
 * ShopManageBean, the View gets its ListBean rows and a page count, and setFailure is the only
 * error path.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.ShopManageBean;

/**
 * 店铺管理
 */
public interface IShopManageContract {
    abstract class Presenter extends BasePresenter<IShopManageContract.View> {
        public abstract void getShopManageData(boolean isRefresh);
    }

    interface View extends IBaseView {
        void setShopManageData(List<ShopManageBean.ListBean> data, int pages);

        void finishRefresh();

        void finishLoadMore();
    }

    interface Model extends BaseModel {
        void setShopManageData(ShopManageBean msg);

        void setFailure();
    }
}
