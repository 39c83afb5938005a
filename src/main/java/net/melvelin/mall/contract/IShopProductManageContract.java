/*
 * Contract for product management: a paged list by status and product id, plus delete, line status
 * change and a stock update for one SKU. Each action result is a CommonBean with the same type on
 * Model and View, and setFailure is the one error path.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ProductSkuBean;
import net.melvelin.mall.model.bean.ShopProductManageBean;

/**
 * 商品管理
 */
public interface IShopProductManageContract {
    abstract class Presenter extends BasePresenter<IShopProductManageContract.View> {
        public abstract void getShopProductManageData(boolean isRefresh, int status, int productId);

        public abstract void getDeleteData(int productId);

        public abstract void getProLineData(int status, int productId);

        /**
         * productSku is a String and stock an int, so a SKU is named by text, not by index.
         */
        public abstract void getStockData(int productId, String productSku, int stock);
    }

    interface View extends IBaseView {
        void setShopProductManageData(List<ShopProductManageBean.ListBean> data, int pages);

        void setDeleteData(CommonBean bean);

        void setProLineData(CommonBean data);

        void setStockData(CommonBean bean);

        void finishRefresh();

        void finishLoadMore();
    }

    interface Model extends BaseModel {
        void setShopProductManageData(ShopProductManageBean msg);

        void setDeleteData(CommonBean msg);

        void setProLineData(CommonBean msg);

        /**
         * Takes a ProductSkuBean; neither the Presenter nor the View here declares a SKU method
         * with this bean type.
         */
        void setProSkuData(ProductSkuBean msg);

        void setStockData(CommonBean msg);

        void setFailure();

    }
}
