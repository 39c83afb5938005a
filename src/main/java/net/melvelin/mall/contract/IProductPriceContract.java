/*
 * Declares one round trip for product pricing: getProSkuData takes a productId, and the whole
 * ProductSkuBean reaches both the Model and the View with the same type.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import net.melvelin.mall.model.bean.ProductSkuBean;

public interface IProductPriceContract {
    interface View extends IBaseView {
        void setProSkuData(ProductSkuBean productSkuBean);
    }

    interface Model extends BaseModel {
        void setProSkuData(ProductSkuBean productSkuBean);
    }


    abstract class Presenter extends BasePresenter<View> {
        public abstract void getProSkuData(String productId);
    }
}
