/*
 * MVP contract for the paged event management list; the Model gets a MarketManageListBean or a
 * failure, and the View receives the ListBean list with an int type.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.MarketManageListBean;

public interface IMarketManageListContract {

    /**
     * Completion of refresh and of load-more is reported by separate calls.
     */
    interface View extends IBaseView {

        // 设置组局管理
        void setMarketManageListData(List<MarketManageListBean.ListBean> list, int type);

        // 刷新完成
        void finishRefresh();

        // 加载完成
        void finishLoadMore();

    }

    interface Model extends BaseModel {

        // 设置组局管理
        void setMarketManageListData(MarketManageListBean bean);

        // 设置请求失败
        void setFailure();

    }

    abstract class Presenter extends BasePresenter<View> {

        //获取组局管理
        public abstract void getMarketManageListData(boolean is_load);

    }

}
