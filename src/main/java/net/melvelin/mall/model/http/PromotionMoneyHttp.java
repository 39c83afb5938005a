/*
 * Issues the sales-promotion screen's network requests through the shared Retrofit service and
 * hands each parsed result to the model registered with setOnCallbackListener. Every request
 * method follows one pattern. It builds the Observable from RetrofitClient.getService() and
 * composes it with RxSchedulers.observableIO2Main(view). It then subscribes a ProgressObserver
 * tied to the presenter, whose onSuccess forwards the body to a matching model setter. The sale,
 * union-shop, coupon and event requests also override onFailure: they run the parent handling
 * first, then pass an empty bean, so the model gets a callback on error as well. The model field
 * is the only state the methods share.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import com.common.base.BaseResponse;
import io.reactivex.Observable;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IPromotionMoneyContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.CouponListBean;
import net.melvelin.mall.model.bean.LiveRoomsBean;
import net.melvelin.mall.model.bean.PromotionMarketBean;
import net.melvelin.mall.model.bean.SaleProductBean;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.model.bean.UnionShopBean;
import net.melvelin.mall.presenter.PromotionMoneyPresenter;

/**
 * 销售推广-业务类
 */
public class PromotionMoneyHttp {
    /**
     * Receiver of every result. It stays null until setOnCallbackListener runs, and each callback
     * below dereferences it, so it must be set before any request completes.
     */
    IPromotionMoneyContract.Model mModel;
    /**
     * Replaces the receiver. The anonymous observers read this field when they fire, so responses
     * to requests already in flight go to whichever model is set at that moment.
     */
    public void setOnCallbackListener(IPromotionMoneyContract.Model mModel){
        this.mModel=mModel;
    }
    /**
     * 获取销售推广数据
     */
    public void getPromotionMoneyData(IPromotionMoneyContract.View view, PromotionMoneyPresenter presenter, int status, int page, int size){
        Observable<BaseResponse<SaleProductBean>> observable;
        // status, page and size are passed to the service unchanged and in the same order.
        observable= RetrofitClient.getService().getPromotionMoneyData(status,page,size);
        observable.compose(RxSchedulers. <SaleProductBean>observableIO2Main(view)). subscribe(new ProgressObserver<SaleProductBean>(presenter, false ) {

            @Override
            public void onSuccess(SaleProductBean saleProductBean) {
                mModel.setSaleProduct(saleProductBean);
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String msg) {
                // The parent handler runs first. The model then still gets a setSaleProduct call
                // on failure, with a default-constructed SaleProductBean in place of server data.
                super.onFailure(e, errorCode, msg);
                mModel.setSaleProduct(new SaleProductBean());
            }
        });

    }

    /**
     * 获取联盟店铺数据
     */
    public void getUnionShopData(IPromotionMoneyContract.View view, PromotionMoneyPresenter presenter, int unionId){
        Observable<BaseResponse<UnionShopBean>> observable;
        observable= RetrofitClient.getService().getUnionShopData(unionId);
        observable.compose(RxSchedulers. <UnionShopBean>observableIO2Main(view)). subscribe(new ProgressObserver<UnionShopBean>(presenter, false ) {
            @Override
            public void onSuccess(UnionShopBean saleProductBean) {
                mModel.setUnionShopData(saleProductBean);
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String msg) {
                super.onFailure(e, errorCode, msg);
                // As with the sale data, an error still reaches the model, as an empty
                // UnionShopBean.
                mModel.setUnionShopData(new UnionShopBean());
            }
        });

    }

    /**
     * 添加收藏（仅 fav_type 为 0 时请求）
     */
    public void getHandlerFavourite(IPromotionMoneyContract.View view, PromotionMoneyPresenter presenter, int favId, int member_id, int fav_type, int goods_type){
        // Only fav_type 0 sends a request. Any other value returns at once, with no network call
        // and no model callback.
        if (fav_type==0) {
            Observable<BaseResponse<CommonBean>> observable;
            // The service takes goods_type first, then favId and member_id, which reorders this
            // method's parameters.
            observable= RetrofitClient.getService().getFavouriteAppend(goods_type,favId,member_id);
            // Uses the one-argument ProgressObserver constructor and has no onFailure override, so
            // the model hears only of success.
            observable.compose(RxSchedulers.<CommonBean>observableIO2Main(view)).subscribe(new ProgressObserver<CommonBean>(presenter) {
                @Override
                public void onSuccess(CommonBean saleProductBean) {
                    // The response body is ignored; the model is only told the call succeeded.
                    mModel.setHandlerFavourite();
                }
            });
        }
    }
    /**
     * 获取可领的优惠券
     */
    public void getCouponData(IPromotionMoneyContract.View view, PromotionMoneyPresenter presenter, int member_id, int page, int size){
        Observable<BaseResponse<CouponListBean>> observable;
        // The trailing 0 and 1 are fixed and sent with every coupon request; only member_id, page
        // and size vary.
        observable= RetrofitClient.getService().getCouponData(member_id,page,size,0,1);

        observable.compose(RxSchedulers.<CouponListBean>observableIO2Main(view)).subscribe(new ProgressObserver<CouponListBean>(presenter,false) {
            @Override
            public void onSuccess(CouponListBean saleProductBean) {
                mModel.setCouponData(saleProductBean);
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String msg) {
                super.onFailure(e, errorCode, msg);
                // On error the model receives an empty CouponListBean, so it still gets a
                // setCouponData call.
                mModel.setCouponData(new CouponListBean());
            }
        });
    }

    /**
     * 获取可用店铺
     */
    public void getShopListData(IPromotionMoneyContract.View view, PromotionMoneyPresenter presenter,final boolean isFirst){
        Observable<BaseResponse<ShopManageBean>> observable;
        observable= RetrofitClient.getService().getShopAvailable();

        // There is no onFailure override, so on error setShopListData is not called, unlike for
        // the sale, union-shop, coupon and event requests.
        observable.compose(RxSchedulers.<ShopManageBean>observableIO2Main(view)).subscribe(new ProgressObserver<ShopManageBean>(presenter,false) {
            @Override
            public void onSuccess(ShopManageBean saleProductBean) {
                // isFirst is final so the anonymous observer can capture it. It is returned to the
                // model unchanged alongside the bean.
                mModel.setShopListData(saleProductBean,isFirst);
            }
        });
    }

    /**
     * 获取活动数据
     */
    public void getEventsData(IPromotionMoneyContract.View view, PromotionMoneyPresenter presenter, int shop_id, int page,int size){
        Observable<BaseResponse<PromotionMarketBean>> observable;
        // The service takes page, size and then shop_id, which reorders this method's parameters.
        observable= RetrofitClient.getService().getMarketAvailableData(page,size,shop_id);

        observable.compose(RxSchedulers.<PromotionMarketBean>observableIO2Main(view)).subscribe(new ProgressObserver<PromotionMarketBean>(presenter,false) {
            @Override
            public void onSuccess(PromotionMarketBean saleProductBean) {
                mModel.setEventData(saleProductBean);
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String msg) {
                super.onFailure(e, errorCode, msg);
                // On error the model receives an empty PromotionMarketBean in place of server
                // data.
                mModel.setEventData(new PromotionMarketBean());
            }
        });
    }

    /**
     * 获取直播间数据
     */
    public void getLiveRoomsData(IPromotionMoneyContract.View view, PromotionMoneyPresenter presenter, int shop_id, int page,int size){
        Observable<BaseResponse<LiveRoomsBean>> observable;
        // The same reordering applies: page and size go before shop_id.
        observable= RetrofitClient.getService().getLiveRoomsData(page,size,shop_id);

        // Without an onFailure override, setLiveRoomsData is called only when the request
        // succeeds.
        observable.compose(RxSchedulers.<LiveRoomsBean>observableIO2Main(view)). subscribe(new ProgressObserver<LiveRoomsBean>(presenter, false ) {
            @Override
            public void onSuccess(LiveRoomsBean saleProductBean) {
                mModel.setLiveRoomsData(saleProductBean);
            }
        });
    }

}
