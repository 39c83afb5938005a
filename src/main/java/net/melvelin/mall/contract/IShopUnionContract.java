/*
 * Contract for the shop market union. The Presenter pages the union list, loads the join
 * configuration, and submits a join request. The list reaches the View as MarketListBean rows with
 * a page count.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;
import java.util.Map;

import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.MarketListBean;
import net.melvelin.mall.model.bean.ShopUnionJoinConfigBean;

/**
 * 店铺市场联盟
 */
public interface IShopUnionContract {
    abstract class Presenter extends BasePresenter<IShopUnionContract.View> {
        public abstract void getShopUnionData(boolean isRefresh);

        public abstract void getUnionConfigData();

        /**
         * The Map has String keys and Object values, so its keys and value types are not checked
         * at compile time.
         */
        public abstract void getJoinUnion(Map<String, Object> params);
    }

    interface View extends IBaseView {
        void setShopUnionData(List<MarketListBean.ListBean> data, int pages);

        void setUnionConfigData(ShopUnionJoinConfigBean bean);

        //重新刷新页面
        void refreshData();

        void finishRefresh();

        void finishLoadMore();
    }

    interface Model extends BaseModel {
        void setShopUnionData(MarketListBean msg);

        void setUnionConfigData(ShopUnionJoinConfigBean msg);

        /**
         * Receives a CommonBean. The View's matching hook is the argument-free refreshData.
         */
        void setJoinUnion(CommonBean msg);

        void setFailure();
    }
}
