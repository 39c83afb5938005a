/*
 * Loads a page of promotion products for a shop in a union and handles a favourite action,
 * reporting to the contract Model set by setOnCallbackListener. The list load tells the Model
 * about both success and failure. The favourite path calls setHandlerFavourite with no data and
 * discards the reply bean.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IUnionShopSaleProductContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.SaleProductBean;
import net.melvelin.mall.presenter.UnionShopSaleProductPresenter;

public class UnionShopSaleProductHttp {
    IUnionShopSaleProductContract.Model mModel;

    public void setOnCallbackListener(IUnionShopSaleProductContract.Model model) {
        mModel = model;
    }

    public void getListData(IUnionShopSaleProductContract.View view, UnionShopSaleProductPresenter presenter
            , int unionId, int shopId, int promotionId, int page) {
        // promotionId and page follow the union and shop ids, with a fixed trailing 3.
        RetrofitClient.getService().getPromotionMoneyData(unionId, shopId, promotionId, page, 3)
                .compose(RxSchedulers.observableIO2Main(view)) //切换线程
                .subscribe(new ProgressObserver<SaleProductBean>(presenter, false) {
                    @Override
                    public void onSuccess(SaleProductBean saleProductBean) {
                        mModel.setListData(saleProductBean);
                    }

                    // setFailure follows the parent's failure handling, so the Model is told the
                    // page load failed.
                    @Override
                    public void onFailure(Throwable e, int code, String msg) {
                        super.onFailure(e, code, msg);
                        mModel.setFailure();
                    }
                });
    }

    public void getHandlerFavourite(IUnionShopSaleProductContract.View view, UnionShopSaleProductPresenter presenter,
                                    int id, int shopId, int action, int type) {
        if (action == 0) {
            // The arguments are reordered to type, id, shopId for getFavouriteAppend. For example,
            // id 12, shopId 3 and type 1 send (1, 12, 3).
            RetrofitClient.getService().getFavouriteAppend(type, id, shopId)
                    .compose(RxSchedulers.observableIO2Main(view)) //切换线程
                    .subscribe(new ProgressObserver<CommonBean>(presenter) {
                        @Override
                        public void onSuccess(CommonBean bean) {
                            mModel.setHandlerFavourite();
                        }
                    });
        }
    }
}
