/*
 * Declares the MVP roles for adding a custom SKU property: getAddProperty sends a productId, name
 * and value, the Model gets the whole ProductCustomSkuBean, and the View gets its nested
 * PropertyBean.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import net.melvelin.mall.model.bean.ProductCustomSkuBean;

public interface IProductCustomSkuContract {
    interface View extends IBaseView {
        void setAddProperty(ProductCustomSkuBean.PropertyBean list);
    }

    interface Model extends BaseModel {
        void setAddProperty(ProductCustomSkuBean list);
    }


    abstract class Presenter extends BasePresenter<View> {
        /**
         * All three arguments are Strings.
         */
        public abstract void getAddProperty(String productId,String name,String value);
    }
}
