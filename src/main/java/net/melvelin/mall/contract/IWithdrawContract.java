/*
 * Shows withdrawal records: the presenter loads a commission total and a paged withdrawal log. The
 * model gets SaleCommissionTotalBean and WithdrawBeans. The view gets the same total bean, but
 * only the LogsBean list of withdrawals with a total count.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.SaleCommissionTotalBean;
import net.melvelin.mall.model.bean.WithdrawBeans;

/**
 * 提现记录
 */
public interface IWithdrawContract {
    interface Model extends BaseModel {
        //提成
        void setSaleTotal(SaleCommissionTotalBean saleCommissionTotalBean);

        //提现记录
        void setWithdrawData(WithdrawBeans withdrawBeans);

        //失败
        void setFailure();
    }

    interface View extends IBaseView {
        //提成
        void setSaleTotal(SaleCommissionTotalBean saleCommissionTotalBean);

        //提现记录
        void setWithdrawData(List<WithdrawBeans.LogsBean> list, int total);

        //结束刷新状态
        void finishRefresh();

        //结束加载状态
        void finishLoadMore();
    }

    /**
     * getSaleTotal takes no arguments; only getWithdrawData takes isRefresh.
     */
    abstract class Presenter extends BasePresenter<View> {
        //提成
        public abstract void getSaleTotal();

        //提现记录
        public abstract void getWithdrawData(boolean isRefresh);
    }

}
