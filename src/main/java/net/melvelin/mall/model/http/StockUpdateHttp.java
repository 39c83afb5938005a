/*
 * Loads a stock item's SKU detail, submits a stock adjustment, and fetches category line data,
 * each through the shared Retrofit service. Results go to the contract Model set by
 * setOnCallbackListener. getProLineData picks one of two service endpoints from lineType and then
 * runs the common IO-to-main transform and subscription, so both endpoints report to
 * setProLineData.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import io.reactivex.Observable;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IStockUpdateContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ProductSkuBean;
import net.melvelin.mall.presenter.StockUpdatePresenter;

public class StockUpdateHttp {

    IStockUpdateContract.Model mModel;

    public void setOnCallbackListener(IStockUpdateContract.Model model) {
        mModel = model;
    }

    /**
     * stockId is the only input. The decoded ProductSkuBean goes straight to setStockDetail.
     */
    public void getStockDetail(IStockUpdateContract.View view, StockUpdatePresenter presenter, int stockId) {
        RetrofitClient.getService().getStockDetail(stockId)
                .compose(RxSchedulers.observableIO2Main(view)) //切换线程
                .subscribe(new ProgressObserver<ProductSkuBean>(presenter) {
                    @Override
                    public void onSuccess(ProductSkuBean skuBean) {
                        mModel.setStockDetail(skuBean);
                    }
                });
    }

    /**
     * adjustCount is forwarded unparsed, as a string, to getStockData together with stockId. The
     * reply goes to setStockData.
     */
    public void getConfirmStock(IStockUpdateContract.View view, StockUpdatePresenter presenter,
                                int stockId, String adjustCount) {
        RetrofitClient.getService().getStockData(stockId, adjustCount)
                .compose(RxSchedulers.observableIO2Main(view)) //切换线程
                .subscribe(new ProgressObserver<CommonBean>(presenter) {
                    @Override
                    public void onSuccess(CommonBean commonBean) {
                        mModel.setStockData(commonBean);
                    }
                });
    }

    public void getProLineData(IStockUpdateContract.View view, StockUpdatePresenter presenter,
                               int categoryId, int prodType, int lineType) {
        // The raw Observable type lets either endpoint's stream sit in one variable, so compose
        // and subscribe are written only once below.
        Observable observable = null;
        // lineType 0 selects getProLineData and 1 selects getDisLineData, both called with
        // categoryId and then prodType. For example, lineType 1 with categoryId 7 calls
        // getDisLineData(7, prodType).
        switch (lineType) {
            case 0:
                observable = RetrofitClient.getService().getProLineData(categoryId, prodType);
                break;

            case 1:
                observable = RetrofitClient.getService().getDisLineData(categoryId, prodType);
                break;
        }

        // Whichever branch ran, the reply is decoded as CommonBean and handed to setProLineData.
        observable.compose(RxSchedulers.observableIO2Main(view)) //切换线程
                .subscribe(new ProgressObserver<CommonBean>(presenter) {
                    @Override
                    public void onSuccess(CommonBean commonBean) {
                        mModel.setProLineData(commonBean);
                    }
                });
    }
}
