/*
 * Contract for setting a base price: load the price detail for a product id, then submit an
 * update.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import net.melvelin.mall.model.bean.ShopProductPriceBean;

/**
 * 设置底价
 */
public interface IShopProductPriceContract {
    abstract class Presenter extends BasePresenter<IShopProductPriceContract.View> {
        public abstract void getPriceDetail(int productId);

        /**
         * The new value is a String named stock. setPriceUpdate takes no data on either side, so
         * only completion is reported.
         */
        public abstract void getPriceUpdate(int productId, String stock);

    }

    interface View extends IBaseView {
        void setPriceDetail(ShopProductPriceBean baseBean);

        void setPriceUpdate();
    }

    interface Model extends BaseModel {
        void setPriceDetail(ShopProductPriceBean msg);

        void setPriceUpdate();
    }
}
