/*
 * Declares the MVP roles for binding products to branch shops. The Presenter pages products,
 * searches shops by keyword and binds a product to a shop. The View receives product rows with an
 * int and finish hooks for refresh and load-more, a list of shop rows, and the ShopBindProBean.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.ProductManageBean;
import net.melvelin.mall.model.bean.ShopBindProBean;
import net.melvelin.mall.model.bean.ShopManageBean;

public interface IProductBranchContract {
    interface View extends IBaseView {
        void setProductManageData(List<ProductManageBean.ListBean> list, int more);

        void finishRefresh();

        void finishLoadMore();

        void setShopManage(List<ShopManageBean.ListBean> data);

        /**
         * Receives the whole ShopBindProBean, the same type as the Model's setBindProData.
         */
        void setBindProData(ShopBindProBean data);
    }

    interface Model extends BaseModel {
        void setProductManageData(ProductManageBean productManageBean);

        void setFailure();

        void setShopManage(ShopManageBean shopManageBean);

        void setBindProData(ShopBindProBean shopBindProBean);
    }


    abstract class Presenter extends BasePresenter<View> {
        /**
         * Pages by page number plus an int status, whereas IProductManageContract's list takes
         * only a page number.
         */
        public abstract void getProductManageData(boolean isRefresh, int page, int status);

        /**
         * Shops are looked up by a String keyword, and the View gets the ListBean rows from the
         * ShopManageBean the Model receives.
         */
        public abstract void getShopManage(String keyword);

        /**
         * shopId is an int and productId a String.
         */
        public abstract void getBindProData(int shopId, String productId);
    }
}
