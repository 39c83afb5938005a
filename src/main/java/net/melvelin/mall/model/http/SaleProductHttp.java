/*
 * Issues the sale-product requests (the paged product list, categories, brands, sources, a shop's
 * chat account and a favourite append) and hands each decoded response to the contract model.
 * Every request goes through RetrofitClient's service, is composed with
 * RxSchedulers.observableIO2Main bound to the caller's view, and is subscribed with a
 * ProgressObserver tied to the presenter. Results arrive asynchronously, so setOnCallbackListener
 * must be called before any request completes, or the callback dereferences a null model. The five
 * read requests also report failures to the model, after the base observer's own failure handling.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.ISaleProductContract;
import net.melvelin.mall.model.bean.BrandListBean;
import net.melvelin.mall.model.bean.CatListBean;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.NimAccountBean;
import net.melvelin.mall.model.bean.SaleProductBean;
import net.melvelin.mall.model.bean.SourceListBean;
import net.melvelin.mall.presenter.SaleProductPresenter;

public class SaleProductHttp {
    /**
     * Receiver of every result and failure from this class, null until setOnCallbackListener runs;
     * the callbacks read the field when they fire, not when the request starts, so replacing it
     * also redirects responses still in flight.
     */
    ISaleProductContract.Model mModel;

    public void setOnCallbackListener(ISaleProductContract.Model model) {
        mModel = model;
    }

    /**
     * Forwards the paging window (start, size) and the filters unchanged to the product-list
     * endpoint and passes the whole SaleProductBean to the model; false goes to the observer's
     * second constructor argument, as in the other read requests here.
     */
    public void getSaleProductData(ISaleProductContract.View view, SaleProductPresenter presenter,
                                   int start, int size, int favourite, String keyword, String catId, String brandId, String gradeId) {
        RetrofitClient.getService()
                .getSaleProductData(start, size, favourite, keyword, catId, brandId, gradeId)
                .compose(RxSchedulers.<SaleProductBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<SaleProductBean>(presenter, false) {
                    @Override
                    public void onSuccess(SaleProductBean saleProductBean) {
                        mModel.setSaleProductData(saleProductBean);
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {
                        // The superclass handles the error code and message before the model is
                        // notified.
                        super.onFailure(e, errorCode, msg);
                        mModel.setFailure();
                    }
                });
    }

    public void getCatsData(ISaleProductContract.View view, SaleProductPresenter presenter, int type, String parentId) {
        RetrofitClient.getService()
                .getSaleProductCates(type, parentId)
                .compose(RxSchedulers.<CatListBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<CatListBean>(presenter, false) {
                    @Override
                    public void onSuccess(CatListBean catListBean) {
                        mModel.setSaleProductCatListData(catListBean);
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {
                        super.onFailure(e, errorCode, msg);
                        mModel.setFailure();
                    }
                });
    }

    public void getBrandsData(ISaleProductContract.View view, SaleProductPresenter presenter, int level, String catIds) {
        RetrofitClient.getService()
                .getSaleProductBrands(level, catIds)
                .compose(RxSchedulers.<BrandListBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<BrandListBean>(presenter, false) {
                    @Override
                    public void onSuccess(BrandListBean brandListBean) {
                        mModel.setSaleProductBrandList(brandListBean);
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {
                        super.onFailure(e, errorCode, msg);
                        mModel.setFailure();
                    }
                });
    }

    /**
     * Passes shopId with a fixed second argument of 1, and forwards only the account string taken
     * from the NimAccountBean rather than the bean itself, without checking it.
     */
    public void getServerNimId(ISaleProductContract.View view, SaleProductPresenter presenter, int shopId) {
        RetrofitClient.getService()
                .getShopNimId(shopId,1)
                .compose(RxSchedulers.<NimAccountBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<NimAccountBean>(presenter, false) {
                    @Override
                    public void onSuccess(NimAccountBean account) {
                        mModel.setNimAccount(account.getAccount());
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {
                        super.onFailure(e, errorCode, msg);
                        mModel.setFailure();
                    }
                });
    }

    public void getSourceData(ISaleProductContract.View view, SaleProductPresenter presenter, int type) {
        RetrofitClient.getService()
                .getSaleProductSource(type)
                .compose(RxSchedulers.<SourceListBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<SourceListBean>(presenter, false) {
                    @Override
                    public void onSuccess(SourceListBean sourceListBean) {
                        mModel.setSaleProductSourceList(sourceListBean);
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {
                        super.onFailure(e, errorCode, msg);
                        mModel.setFailure();
                    }
                });
    }

    /*Handler Favourite: only appending (action 0) is sent*/
    public void getHandlerFavourite(ISaleProductContract.View view, SaleProductPresenter presenter,
                                    int productId,int type,int action,int sourceId) {
        // Any action other than 0 returns without a request, so setHandlerFavourite never fires
        // for it. The service receives sourceId, productId, type in that order, not the parameter
        // order. This subscription uses the one-argument ProgressObserver constructor and does not
        // override onFailure, so a failed append reaches only the base handling and the model gets
        // no setFailure call.
        if(action==0){
            RetrofitClient.getService()
                    .getFavouriteAppend(sourceId,productId,type)
                    .compose(RxSchedulers.<CommonBean>observableIO2Main(view))
                    .subscribe(new ProgressObserver<CommonBean>(presenter) {
                        @Override
                        public void onSuccess(CommonBean commonBean) {
                            mModel.setHandlerFavourite();
                        }

                    });
        }
    }
}
