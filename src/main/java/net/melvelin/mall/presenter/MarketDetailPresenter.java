/*
 * Loads a marketing event's detail, joins the event, and fetches a coupon detail and the products
 * tied to the event, all through MarketDetailHttp. Each request registers this presenter as the
 * callback listener, and the set methods unwrap the response where needed and pass it to the view.
 */
package net.melvelin.mall.presenter;

import java.util.HashMap;
import java.util.Map;

import net.melvelin.mall.contract.IMarketDetailContract;
import net.melvelin.mall.model.bean.MarketCouponDetailBean;
import net.melvelin.mall.model.bean.MarketDetailBean;
import net.melvelin.mall.model.bean.SaleProductBean;
import net.melvelin.mall.model.http.MarketDetailHttp;

/**
 * 营销详情
 */

public class MarketDetailPresenter extends IMarketDetailContract.Presenter implements IMarketDetailContract.Model {
    MarketDetailHttp mMarketDetailHttp = new MarketDetailHttp();

    @Override
    public void getMarketDetail(int event_id, int shop_id, boolean isRefresh) {
        mMarketDetailHttp.setOnCallbackListener(this);
        Map<String, Object> map = new HashMap<>();
        map.put("event_id", event_id);
        // A shop_id of -1 leaves the key out, so the request carries only event_id; e.g. (5, -1)
        // sends {event_id=5} while (5, 3) sends {event_id=5, shop_id=3}.
        if(shop_id != -1){
            map.put("shop_id", shop_id);
        }
        mMarketDetailHttp.getMarketDetail(getView(), this, map, isRefresh);
    }

    @Override
    public void getMarketJoin(int event_id) {
        mMarketDetailHttp.setOnCallbackListener(this);
        mMarketDetailHttp.getMarketJoin(getView(), this, event_id);
    }

    @Override
    public void getCouponDetail(int event_id, int coupon_id) {
        mMarketDetailHttp.setOnCallbackListener(this);
        mMarketDetailHttp.getCouponDetail(getView(), this, event_id, coupon_id);
    }

    @Override
    public void getProductDetail(int shop_id, int event_id) {
        mMarketDetailHttp.setOnCallbackListener(this);
        // Argument order here is shop_id then event_id, the reverse of getMarketDetail.
        mMarketDetailHttp.getProductDetail(getView(), this, shop_id, event_id);
    }

    @Override
    public void setMarketDetail(MarketDetailBean.DetailBean bean) {
        getView().setMarketDetail(bean);
    }

    @Override
    public void setMarketJoinSuccess() {
        // Carries no data; the view is only told the join succeeded.
        getView().setMarketJoinSuccess();
    }

    @Override
    public void setMarketCouponDetail(MarketCouponDetailBean bean) {
        getView().setMarketCouponDetail(bean.getItems());
    }

    @Override
    public void setProductDetail(SaleProductBean bean) {
        getView().setProductDetail(bean.getListBeans());
    }

}
