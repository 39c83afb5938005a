/*
 * MVP contract for the paged latest-events list filtered by city_id; the Model receives a
 * MarketListBean or a failure, and the View gets its ListBean list with an int type plus separate
 * refresh and load-more completion calls.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.MarketListBean;

public interface IMarketListContract {

    interface View extends IBaseView {

        // 设置最新组局列表
        void setMarketListData(List<MarketListBean.ListBean> list, int type);

        // 刷新完成
        void finishRefresh();

        // 加载完成
        void finishLoadMore();

    }

    interface Model extends BaseModel {

        // 设置最新组局列表
        void setMarketListData(MarketListBean bean);

        // 设置请求失败
        void setFailure();

    }

    abstract class Presenter extends BasePresenter<View> {

        //获取最新组局列表
        public abstract void getMarketListData(boolean is_load, int city_id);

    }

}
