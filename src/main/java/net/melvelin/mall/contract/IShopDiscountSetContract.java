/*
 * Contract for setting a product discount: the Presenter submits the discount fields and loads the
 * current promotion for a product id. Each side declares three result methods. The View takes the
 * PromotionBean nested inside ShopDisProDetailBean rather than the whole bean.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ShopDisCountSetBean;
import net.melvelin.mall.model.bean.ShopDisProDetailBean;

/**
 * 设置优惠
 */
public interface IShopDiscountSetContract {
    abstract class Presenter extends BasePresenter<IShopDiscountSetContract.View> {
        /**
         * Times, amount and discount are all Strings, so any formatting or number checks are up to
         * the caller. productId and shopType are ints.
         */
        public abstract void getDiscountSetData(String name, int productId, String startTime, String endTime, String monery, String discount, int shopType);

        public abstract void getDisProData(int productId);
    }

    interface View extends IBaseView {
        void setDiscountSetData(ShopDisCountSetBean data);

        void setDisProData(ShopDisProDetailBean.PromotionBean bean);

        void setDiscountUpdateData(CommonBean bean);
    }

    interface Model extends BaseModel {
        void setDiscountSetData(ShopDisCountSetBean bean);

        /**
         * Receives the whole detail bean; only its PromotionBean is passed on to the View.
         */
        void setDisProData(ShopDisProDetailBean bean);

        void setDiscountUpdateData(CommonBean bean);
    }
}
