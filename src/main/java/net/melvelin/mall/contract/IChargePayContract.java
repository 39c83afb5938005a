/*
 * MVP contract for a charge and payment screen with two independent loads: a PayBean list and a
 * BalanceBean, each supporting refresh or load-more. Model and View have matching setters for the
 * two results, and View also gets the finish callbacks for its refresh state.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import net.melvelin.mall.model.bean.BalanceBean;
import net.melvelin.mall.model.bean.PayBean;

public interface IChargePayContract {
    interface Model extends BaseModel {
        void setFailure();

        void setChargePayListData(PayBean object);

        void setChargePayData(BalanceBean object);
    }

    interface View extends IBaseView {
        void finishRefresh();
        void finishLoadMore();

        void setChargePayListData(PayBean ChainInfo);

        void setChargePayData(BalanceBean bean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getChargePayListData(boolean isRefresh);

        public abstract void getChargePayData(boolean isRefresh);
    }
}
