/*
 * Contract for shop details: the Presenter loads one shop by id and a page of the shop list.
 * Unlike most list contracts here, the View gets a boolean isMore instead of a page count. There
 * is also no finishLoadMore, so finishRefresh is the only completion call.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.ShopDetailBean;
import net.melvelin.mall.model.bean.ShopManageBean;

/**
 * 店铺详情
 */
public interface IShopDetailContract {
    abstract class Presenter extends BasePresenter<IShopDetailContract.View> {
        public abstract void getShopDetail(int shopId);

        public abstract void getShopListData(boolean isRefresh);
    }

    interface View extends IBaseView {
        void setShopDetail(ShopDetailBean baseBean);

        /**
         * The Model's setShopListData gets only the bean, so isMore has to be worked out from its
         * contents before this call.
         */
        void setShopListData(List<ShopManageBean.ListBean> data, boolean isMore);

        void finishRefresh();
    }

    interface Model extends BaseModel {
        void setShopDetail(ShopDetailBean msg);

        void setShopListData(ShopManageBean msg);

        void setFailure();
    }
}
