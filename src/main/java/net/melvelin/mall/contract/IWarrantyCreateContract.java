/*
 * Prepares a new warranty form: the presenter looks up a product SKU by its String code and a
 * customer by a session code. Model and view declare identical callbacks, each receiving a
 * ProductSkuBean and a single CustomerListBean.ListBean.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import net.melvelin.mall.model.bean.CustomerListBean;
import net.melvelin.mall.model.bean.ProductSkuBean;

/**
 * 新建保修单
 */
public interface IWarrantyCreateContract {
    interface Model extends BaseModel {
        //产品sku详情
        void setSkuData(ProductSkuBean productSkuBean);

        //获取客户信息根据sessionCode
        void setUserInfoData(CustomerListBean.ListBean listBean);

    }

    interface View extends IBaseView {
        //产品sku详情
        void setSkuData(ProductSkuBean productSkuBean);

        //获取客户信息根据sessionCode
        void setUserInfoData(CustomerListBean.ListBean listBean);
    }

    /**
     * Both lookups take Strings, and neither has a paging flag; the model declares no failure
     * callback.
     */
    abstract class Presenter extends BasePresenter<View> {
        //产品sku详情
        public abstract void getSkuData(String productSku);

        //获取客户信息根据sessionCode
        public abstract void getUserInfoByCode(String sessionCode);
    }

}
