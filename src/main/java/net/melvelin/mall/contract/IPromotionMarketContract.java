/*
 * Declares the MVP roles for a paged promotion-market list. The Model gets a whole
 * PromotionMarketBean or a failure signal. The View gets the ItemsBean rows with an int and finish
 * hooks for refresh and load-more.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.PromotionMarketBean;

public interface IPromotionMarketContract {
    interface View extends IBaseView {
        void setMarketListData(List<PromotionMarketBean.ItemsBean> list, int more);

        void finishRefresh();

        void finishLoadMore();
    }

    interface Model extends BaseModel {
        void setMarketListData(PromotionMarketBean promotionMarketBean);

        void setFailure();
    }


    abstract class Presenter extends BasePresenter<View> {
        /**
         * Takes only the refresh flag and page number, with no page size.
         */
        public abstract void getMarketListData(boolean isRefresh, int pageNum);
    }
}
