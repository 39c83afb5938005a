/*
 * MVP contract for the brand list. The presenter pages brands by refresh or load-more and deletes
 * one by id. The View receives the ProductBrandBean and a max_id, plus the id of a deleted brand
 * through removeBrand.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import net.melvelin.mall.model.bean.ProductBrandBean;

public interface IBrandManageContract {
    interface Model extends BaseModel {
        void setFailure();

        void setBrandManageData(ProductBrandBean bean);

        void removeBrand(String id);

    }

    interface View extends IBaseView {
        void finishRefresh();
        void finishLoadMore();
        void setBrandManageData(ProductBrandBean bean, int max_id);

        /**
         * Receives the id that was deleted, so the View can take that single entry out of its
         * list.
         */
        void removeBrand(String id);

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getBrandManageData(boolean isRefresh);
        public abstract void deleteBrand(String id);
    }
}
