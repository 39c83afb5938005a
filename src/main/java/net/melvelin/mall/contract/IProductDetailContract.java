/*
 * Declares the MVP roles for a shop product's detail: getProDetailData takes a shopProductId, the
 * Model gets the whole ShopProductDetailBean, and the View gets its nested ItemBean.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import net.melvelin.mall.model.bean.ShopProductDetailBean;

public interface IProductDetailContract {
    interface View extends IBaseView {
        void setProDetailData(ShopProductDetailBean.ItemBean productData);
    }

    interface Model extends BaseModel {
        void setProDetailData(ShopProductDetailBean data);
    }


    abstract class Presenter extends BasePresenter<View> {
        /**
         * Keyed by shopProductId, not the productId that IProductLibraryDetailContract uses.
         */
        public abstract void getProDetailData(String shopProductId);
    }
}
