/*
 * Lists a shop's promotional products and lets the user favourite them. The presenter fetches
 * pages by sign and shop id and sends favourite changes. The model gets the whole SaleProductBean,
 * the view its ListBean entries with a total, and the favourite callbacks carry no data.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.SaleProductBean;

/**
 * 促销产品
 */
public interface IUnionShopSaleProductContract {
    interface Model extends BaseModel {
        //列表
        void setListData(SaleProductBean saleProductBean);

        //收藏
        void setHandlerFavourite();

        //失败
        void setFailure();
    }

    interface View extends IBaseView {
        //列表
        void setListData(List<SaleProductBean.ListBean> bean, int total);

        //收藏
        void setHandlerFavourite();

        //结束刷新状态
        void finishRefresh();

        //结束加载状态
        void finishLoadMore();
    }

    /**
     * getHandlerFavourite takes the favourite value as an int with shopID, productID and sign; its
     * result callbacks have no parameters, so no response bean reaches the view.
     */
    abstract class Presenter extends BasePresenter<View> {
        //列表
        public abstract void getListData(boolean isRefresh, int sign, int shopID);

        //收藏
        public abstract void getHandlerFavourite(int shopID, int productID, int favourite, int sign);

    }

}
