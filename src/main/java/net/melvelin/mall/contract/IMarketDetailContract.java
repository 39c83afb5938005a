/*
 * MVP contract for one event's detail page: it loads the event, a paged product list and the
 * event's coupons, and signs the user up. The Model receives the event's DetailBean directly but
 * whole beans for products and coupons, and the View gets the DetailBean and ListBean or ItemsBean
 * lists.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.MarketCouponDetailBean;
import net.melvelin.mall.model.bean.MarketDetailBean;
import net.melvelin.mall.model.bean.SaleProductBean;

public interface IMarketDetailContract {

    interface View extends IBaseView {

        // 设置组局信息
        void setMarketDetail(MarketDetailBean.DetailBean bean);

        // 设置商品信息
        void setProductDetail(List<SaleProductBean.ListBean> list);

        // 设置组局优惠券
        void setMarketCouponDetail(List<MarketCouponDetailBean.ItemsBean> list);

        // 报名参加组局成功
        void setMarketJoinSuccess();

    }

    interface Model extends BaseModel {

        // 设置组局信息
        void setMarketDetail(MarketDetailBean.DetailBean bean);

        // 设置商品信息
        void setProductDetail(SaleProductBean bean);

        // 设置组局优惠券
        void setMarketCouponDetail(MarketCouponDetailBean bean);

        // 报名参加组局成功
        void setMarketJoinSuccess();

    }

    /**
     * getMarketDetail takes page_size and is_load with the market id, getProductDetail pages with
     * page_index and page_size, and getCouponDetail needs both a coupon_id and a room_id.
     */
    abstract class Presenter extends BasePresenter<View> {

        // 获取组局信息
        public abstract void getMarketDetail(int market_id, int page_size, boolean is_load);

        // 获取商品信息
        public abstract void getProductDetail(int page_index, int page_size);

        // 获取组局优惠券
        public abstract void getCouponDetail(int coupon_id, int room_id);

        // 报名参加组局
        public abstract void getMarketJoin(int market_id);

    }

}
