/*
 * Declares the MVP roles for a paged consignment product list with a bind action. The Model
 * receives a whole ProductAddConsignmentBean, a failure signal or a CommonBean. The View receives
 * the ListBean rows plus an int, refresh and load-more finish hooks, and the bind result.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ProductAddConsignmentBean;

public interface IProductAddConsignmentContract {
    interface View extends IBaseView {
        void setProductAddConsignmentData(List<ProductAddConsignmentBean.ListBean> list, int more);

        void finishRefresh();

        void finishLoadMore();

        void setBindRefer(CommonBean commonBean);
    }

    interface Model extends BaseModel {
        void setProductAddConsignmentData(ProductAddConsignmentBean productAddConsignmentBean);

        void setFailure();

        void setBindRefer(CommonBean commonBean);
    }


    abstract class Presenter extends BasePresenter<View> {
        /**
         * Takes only the refresh flag and page number; no page size is passed.
         */
        public abstract void getProductAddConsignmentData(boolean isRefresh, int pageNum);

        /**
         * Takes an int shopId and a String fullpn; the CommonBean result comes back through
         * setBindRefer on both Model and View.
         */
        public abstract void getBindRefer(int shopId, String fullpn);
    }
}
