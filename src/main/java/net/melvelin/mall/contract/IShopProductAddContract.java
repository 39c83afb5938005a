/*
 * Contract for adding products to a shop. The Presenter pages a product list filtered by shop,
 * status, store type, category and name, binds a product, and loads SKU data. The list reaches the
 * View as ProductManageBean rows with a page count. The bind and SKU beans pass through whole.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.ProductManageBean;
import net.melvelin.mall.model.bean.ProductSkuBean;
import net.melvelin.mall.model.bean.ShopBindProBean;

/**
 * 添加商品
 */
public interface IShopProductAddContract {
    abstract class Presenter extends BasePresenter<IShopProductAddContract.View> {
        public abstract void getShopProductAddData(boolean isRefresh, int shopId, int productStatus, int storeType, int catId, String productName);

        /**
         * The shop is identified here by a name string, not by an int id.
         */
        public abstract void getBindProData(int productId, String shopName);

        /**
         * productId is a String here but an int in getBindProData, so callers convert between the
         * two forms.
         */
        public abstract void getSkuData(String productId);
    }

    interface View extends IBaseView {
        void setShopProductAddData(List<ProductManageBean.ListBean> data, int pages);

        void setBindProData(ShopBindProBean bean);

        void setSkuData(ProductSkuBean bean);

        void finishRefresh();

        void finishLoadMore();
    }

    interface Model extends BaseModel {
        void setShopProductAddData(ProductManageBean msg);

        void setBindProData(ShopBindProBean msg);

        void setSkuData(ProductSkuBean msg);

        void setFailure();
    }
}
