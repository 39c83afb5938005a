/*
 * Contract for the product-building screen. The Presenter loads a paged product list, filtered by
 * type, keyword, brand, category and class. It also loads brand, category and source lists,
 * fetches an account string for a product, and toggles a favourite. Only the product list is
 * unpacked into ListBean rows with a page count before reaching the View. The other beans reach
 * the View whole, and setFailure is the single failure path.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.BrandListBean;
import net.melvelin.mall.model.bean.CatListBean;
import net.melvelin.mall.model.bean.SaleProductBean;
import net.melvelin.mall.model.bean.SourceListBean;

/**
 * 产品构建
 */
public interface ISaleProductContract {
    abstract class Presenter extends BasePresenter<ISaleProductContract.View> {
        /**
         * type is an int, while keyWord and the three id filters are Strings, so callers pass ids
         * as text.
         */
        public abstract void getSaleProductData(boolean isRefresh, int type, String keyWord, String brandId, String catId, String classId);

        public abstract void getBrandsData(int type, String keyWord);

        public abstract void getCatsData(int type, String keyWord);

        public abstract void getSourceData(int isFavourite);

        /**
         * The result comes back as a plain String through setNimAccount on both Model and View,
         * not as a bean.
         */
        public abstract void getServerNimid(int productId);

        /**
         * setHandlerFavourite takes no arguments on either side, so position is the only per-row
         * value in this contract that links a toggle to a list entry.
         */
        public abstract void getHandlerFavourite(int shopId, int productId, int status, int position);
    }

    interface View extends IBaseView {
        void setSaleProductData(List<SaleProductBean.ListBean> data, int pages);

        void setSaleProductBrandList(BrandListBean data);

        void setSaleProductCatListData(CatListBean data);

        void setSaleProductSourceList(SourceListBean data);

        void setNimAccount(String account);

        void setHandlerFavourite();

        void finishRefresh();

        void finishLoadMore();
    }

    interface Model extends BaseModel {
        void setSaleProductData(SaleProductBean msg);

        void setSaleProductBrandList(BrandListBean msg);

        void setSaleProductCatListData(CatListBean msg);

        void setSaleProductSourceList(SourceListBean msg);

        void setNimAccount(String msg);

        void setHandlerFavourite();

        void setFailure();
    }
}
