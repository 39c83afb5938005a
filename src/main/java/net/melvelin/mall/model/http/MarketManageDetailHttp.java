/*
 * Loads a managed market's detail and its report by id, as two separate requests. Each decoded
 * bean goes to its own IMarketManageDetailContract.Model setter. Both requests use the same
 * pipeline: RxSchedulers.observableIO2Main(view), then a ProgressObserver tied to the presenter.
 * mModel must be set before either response arrives.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IMarketManageDetailContract;
import net.melvelin.mall.model.bean.MarketManageDetailBean;
import net.melvelin.mall.model.bean.MarketReportBean;
import net.melvelin.mall.presenter.MarketManageDetailPresenter;

public class MarketManageDetailHttp {
    IMarketManageDetailContract.Model mModel;

    public void setOnCallbackListener(IMarketManageDetailContract.Model model) {
        mModel = model;
    }

    public void getMarketManageDetail(IMarketManageDetailContract.View view, MarketManageDetailPresenter presenter, int id) {
        RetrofitClient.getService().getMarketManageDetail(id)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<MarketManageDetailBean>(presenter) {
                    // There is no onFailure override, so the model hears nothing on an error and
                    // any handling is ProgressObserver's default.
                    @Override
                    public void onSuccess(MarketManageDetailBean data) {
                        mModel.setMarketManageDetail(data);
                    }
                });
    }

    /**
     * This request is independent of getMarketManageDetail; nothing here orders the two, so their
     * callbacks can reach the model in either order.
     */
    public void getMarketManageReport(IMarketManageDetailContract.View view, MarketManageDetailPresenter presenter, int id) {
        RetrofitClient.getService().getMarketManageReport(id)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<MarketReportBean>(presenter) {
                    @Override
                    public void onSuccess(MarketReportBean data) {
                        mModel.setMarketManageReport(data);
                    }
                });
    }
}
