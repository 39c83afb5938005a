/*
 * Declares the MVP roles for a library product's detail: getProDetailData takes a productId, the
 * Model gets the whole ProductDetailBean, and the View gets its nested ProductBean.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import net.melvelin.mall.model.bean.ProductDetailBean;

public interface IProductLibraryDetailContract {
    interface View extends IBaseView {
        void setProDetailData(ProductDetailBean.ProductBean productData);
    }

    interface Model extends BaseModel {
        void setProDetailData(ProductDetailBean data);
    }


    abstract class Presenter extends BasePresenter<View> {
        /**
         * Keyed by productId, unlike IProductDetailContract, which uses a shopProductId.
         */
        public abstract void getProDetailData(String productId);
    }
}
