/*
 * Declares the MVP roles for a promotion screen. It pages sale products, events, live rooms and
 * coupons, lists shops and union shops, and toggles a favourite. The sale list reaches the View as
 * ListBean rows with an int. Events, live rooms and coupons reach the View as the same whole beans
 * the Model receives. Shop and union-shop results reach the View as nested lists.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.CouponListBean;
import net.melvelin.mall.model.bean.LiveRoomsBean;
import net.melvelin.mall.model.bean.PromotionMarketBean;
import net.melvelin.mall.model.bean.SaleProductBean;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.model.bean.UnionShopBean;

public interface IPromotionMoneyContract {
    interface View extends IBaseView {
        void setPromotionMoneyData(List<SaleProductBean.ListBean> list, int more);

        void setEventData(PromotionMarketBean eventData);

        void setLiveRoomsData(LiveRoomsBean saleProduct);

        void setCouponData(CouponListBean data);

        /**
         * The boolean is named b here and isMore on the Model side.
         */
        void setShopListData(List<ShopManageBean.ListBean> orders, boolean b);

        /**
         * Neither this method nor the Model's setHandlerFavourite takes arguments, so no result
         * data passes after getHandlerFavourite.
         */
        void setHandlerFavourite();

        void finishRefresh();

        void finishLoadMore();

        /**
         * Receives the ShopsBean list from the UnionShopBean that the Model's setUnionShopData
         * gets.
         */
        void setUnionShopData(List<UnionShopBean.ShopsBean> shops);
    }

    interface Model extends BaseModel {
        void setSaleProduct(SaleProductBean saleProduct);

        void setFailure();

        void setEventData(PromotionMarketBean eventData);

        void setLiveRoomsData(LiveRoomsBean saleProduct);

        void setCouponData(CouponListBean data);

        void setShopListData(ShopManageBean o, boolean isMore);

        void setHandlerFavourite();

        void setUnionShopData(UnionShopBean unionShopBean);
    }


    abstract class Presenter extends BasePresenter<View> {
        /**
         * The four paged fetches share isRefresh, page index, page size and an int status.
         * getSaleProductData takes status second, while the other three take it last.
         */
        public abstract void getSaleProductData(boolean isRefresh, int status, int pageIndex, int pageSize);

        public abstract void getEventsData(boolean isRefresh, int pageIndex, int pageSize, int status);

        public abstract void getLiveRoomsData(boolean isRefresh, int pageIndex, int pageSize, int status);

        public abstract void getCouponData(boolean isRefresh, int pageIndex, int pageSize, int status);

        /**
         * Takes only isFromPull, while the Model's setShopListData adds its own isMore flag.
         */
        public abstract void getShopListData(boolean isFromPull);

        /**
         * Sends four ints, entity_id, entity_type, favorite and favi_id.
         */
        public abstract void getHandlerFavourite(int entity_id, int entity_type, int favorite, int favi_id);


        /**
         * Takes only an int status, with no paging arguments.
         */
        public abstract void getUnionShopData(int status);
    }
}
