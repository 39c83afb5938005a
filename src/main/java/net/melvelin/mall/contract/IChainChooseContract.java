/*
 * MVP contract for choosing a chain. The presenter pages through the available chains by refresh
 * or load-more and submits the chosen ChainBean. View gets ChainChooseItemBean entries with a
 * max_id, and the change of choice is reported by onChainChange on Model and onChianChange on
 * View.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.ChainBean;
import net.melvelin.mall.model.bean.ChainChooseInfoBean;
import net.melvelin.mall.model.bean.ChainChooseItemBean;

public interface IChainChooseContract {

    interface Model extends BaseModel {
        void setFailure();

        void setChainChooseListBean(ChainChooseInfoBean chainChooseListBean);

        void onChainChange();
    }

    interface View extends IBaseView {
        void finishRefresh();
        void finishLoadMore();
        void setChainChooseListBean(List<ChainChooseItemBean> list, int max_id);

        void onChianChange();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getAvaliableChian(boolean isRefresh);

        /**
         * Takes the whole ChainBean rather than an id; success is reported through the change
         * callbacks, not a return value.
         */
        public abstract void setChooseChain(ChainBean chain);

    }
}
