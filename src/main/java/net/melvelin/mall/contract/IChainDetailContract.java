/*
 * MVP contract for one chain's detail screen. getChainInfo loads it by chain_id, and
 * changeChainStatus sends a new status with a message. Model and View share the same callbacks:
 * refresh the info, finish the activity, or report a failure message.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import net.melvelin.mall.model.bean.ChainListBean;

public interface IChainDetailContract {
    interface Model extends BaseModel {
        void setChainInfo(ChainListBean bean);

        void doRefreshChainInfo();

        void doFinishActivity();

        void doFailedRequset(String msg);
    }

    interface View extends IBaseView {
        void setChainInfo(ChainListBean chainListBean);

        void doRefreshChainInfo();

        void doFinishActivity();

        void doFailedRequset(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getChainInfo(int chain_id);

        /**
         * The result takes one of three routes: doRefreshChainInfo, doFinishActivity, or
         * doFailedRequset with an error message.
         */
        public abstract void changeChainStatus(int chainId, int status, String msg);

    }
}
