/*
 * Declares the MVP roles for managing one's product list. The Presenter pages products and can set
 * a product's offline status or delete it. The View receives ListBean rows with an int, finish
 * hooks for refresh and load-more, and the CommonBean results of the two actions.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ProductManageBean;

public interface IProductManageContract {
    interface View extends IBaseView {
        void setProductManageData(List<ProductManageBean.ListBean> list, int more);

        void finishRefresh();

        void finishLoadMore();

        void setOfflineData(CommonBean offlineData);

        void setDeleteData(CommonBean deleteData);
    }

    interface Model extends BaseModel {
        void setProductManageData(ProductManageBean productManageBean);

        /**
         * Takes no arguments, so a failed page load passes on no detail.
         */
        void setFailure();

        void setOfflineData(CommonBean commonBean);

        void setDeleteData(CommonBean commonBean);
    }


    abstract class Presenter extends BasePresenter<View> {
        /**
         * Takes only the refresh flag and page number, with no page size or status.
         */
        public abstract void getProductManageData(boolean isRefresh, int pageNum);

        /**
         * Sends a String productId with an int status; delete takes only the productId.
         */
        public abstract void getOfflineData(String productId, int status);

        public abstract void getDeleteData(String productId);
    }
}
