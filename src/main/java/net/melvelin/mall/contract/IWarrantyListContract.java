/*
 * Lists warranty forms for a chosen shop: the presenter can load the shop list and then warranty
 * entries for a shop_id. setShopListData carries isRefresh on both model and view. Warranty
 * results come as OrderManageBean with a total count.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.OrderManageBean;
import net.melvelin.mall.model.bean.ShopManageBean;

/**
 * 保修单列表
 */
public interface IWarrantyListContract {
    interface Model extends BaseModel {
        //商店列表
        void setShopListData(ShopManageBean shopManageBean, boolean isRefresh);

        //列表
        void setWarrantyListData(OrderManageBean orderManageBean);

        //失败
        void setFailure();
    }

    /**
     * setOrderBean receives the whole OrderManageBean, while shops arrive as ListBean entries.
     */
    interface View extends IBaseView {
        //商店列表
        void setShopListData(List<ShopManageBean.ListBean> bean, boolean isRefresh);

        //保修单列表
        void setOrderBean(OrderManageBean orderManageBean, int total);

        //结束刷新状态
        void finishRefresh();

        //结束加载状态
        void finishLoadMore();
    }

    /**
     * getWarrantyListData takes both isRefresh and shop_id, so paging and shop filtering go
     * together.
     */
    abstract class Presenter extends BasePresenter<View> {
        //商店列表
        public abstract void getShopListData(boolean isRefresh);

        //获取列表
        public abstract void getWarrantyListData(boolean isRefresh, int shop_id);
    }

}
