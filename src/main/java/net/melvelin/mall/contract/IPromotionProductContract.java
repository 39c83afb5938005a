/*
 * Declares the MVP roles for a paged promotion product list. The Model gets a whole
 * SaleProductBean or a failure signal, and the View gets its ListBean rows.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.SaleProductBean;

public interface IPromotionProductContract {
    interface View extends IBaseView {
        /**
         * Uses the same method name as IPromotionMoneyContract's View, but takes no int beside the
         * list and has only a finishRefresh hook.
         */
        void setPromotionMoneyData(List<SaleProductBean.ListBean> list);

        void finishRefresh();
    }

    interface Model extends BaseModel {
        void setPromotionMoneyData(SaleProductBean saleProduct);

        void setFailure();
    }


    abstract class Presenter extends BasePresenter<View> {
        public abstract void getPromotionMoneyData(boolean isRefresh, int pageNum);
    }
}
