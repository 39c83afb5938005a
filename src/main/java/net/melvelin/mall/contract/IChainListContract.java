/*
 * MVP contract for a chain list filtered by CommonUtils.ChainStatus. Loading is by refresh or
 * load-more. Model receives the ChainListBean, and View receives its ChainInfoBean list with a
 * total page count.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.ChainListBean;
import net.melvelin.mall.utils.CommonUtils;

public interface IChainListContract {
    interface Model extends BaseModel {
        void setFailure();

        void setChainListData(ChainListBean object);

    }

    interface View extends IBaseView {
        void finishRefresh();
        void finishLoadMore();

        /**
         * totalPage is the page total, not a max_id cursor as in other list contracts; it lets the
         * View decide when load-more has no further pages.
         */
        void setChainListData(List<ChainListBean.ChainInfoBean> ChainInfo, int totalPage);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getChainListData(boolean isRefresh, CommonUtils.ChainStatus type);
    }
}
