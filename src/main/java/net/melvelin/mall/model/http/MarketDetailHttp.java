/*
 * Fetches a market's detail, joins a market, and loads coupon and product details through the
 * shared Retrofit service. Each decoded response goes to the IMarketDetailContract.Model callback.
 * Every call composes its request with RxSchedulers.observableIO2Main(view) and subscribes a
 * ProgressObserver bound to the presenter, whose onSuccess forwards the result to mModel.
 * setOnCallbackListener must run before any response arrives, because each onSuccess dereferences
 * mModel. Only successes reach the model; failures are left to ProgressObserver's own handling.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import java.util.Map;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IMarketDetailContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.MarketCouponDetailBean;
import net.melvelin.mall.model.bean.MarketDetailBean;
import net.melvelin.mall.model.bean.SaleProductBean;
import net.melvelin.mall.presenter.MarketDetailPresenter;

public class MarketDetailHttp {
    /**
     * Callback target for all four requests; it stays null until setOnCallbackListener is called.
     */
    IMarketDetailContract.Model mModel;

    public void setOnCallbackListener(IMarketDetailContract.Model model) {
        mModel = model;
    }

    /**
     * The param map goes to the service unchanged. hasProgress goes to the two-argument
     * ProgressObserver constructor, while the other three methods here use the one-argument form.
     */
    public void getMarketDetail(IMarketDetailContract.View view, MarketDetailPresenter presenter, Map<String, Object> param, boolean hasProgress) {
        RetrofitClient.getService().getMarketDetail(param)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<MarketDetailBean>(presenter, hasProgress) {
                    @Override
                    public void onSuccess(MarketDetailBean marketDetailBean) {
                        // Only the part returned by getDetail() reaches the model, not the whole
                        // MarketDetailBean.
                        mModel.setMarketDetail(marketDetailBean.getDetail());
                    }
                });
    }

    public void getMarketJoin(IMarketDetailContract.View view, MarketDetailPresenter presenter, int id) {
        RetrofitClient.getService().getMarketJoin(id)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<CommonBean>(presenter) {
                    @Override
                    public void onSuccess(CommonBean data) {
                        // The CommonBean body is not inspected; reaching onSuccess alone is
                        // reported to the model as a successful join.
                        mModel.setMarketJoinSuccess();
                    }
                });
    }

    public void getCouponDetail(IMarketDetailContract.View view, MarketDetailPresenter presenter, int id, int managerId) {
        RetrofitClient.getService().getMarketCouponDetail(id, managerId)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<MarketCouponDetailBean>(presenter) {
                    @Override
                    public void onSuccess(MarketCouponDetailBean data) {
                        mModel.setMarketCouponDetail(data);
                    }
                });
    }

    public void getProductDetail(IMarketDetailContract.View view, MarketDetailPresenter presenter, int id, int managerId) {
        RetrofitClient.getService().getProductDetail(id, managerId)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<SaleProductBean>(presenter) {
                    @Override
                    public void onSuccess(SaleProductBean data) {
                        mModel.setProductDetail(data);
                    }
                });
    }
}
