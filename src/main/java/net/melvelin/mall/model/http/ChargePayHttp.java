/*
 * Fetches two sets of data for the charge and payment screen: a list returned as PayBean and a
 * balance returned as BalanceBean. Neither request takes parameters. Both run through the shared
 * Retrofit service, the observableIO2Main transformer bound to the view, and a ProgressObserver
 * tied to the presenter, and both report to the one model set by setOnCallbackListener. The two
 * requests are independent and may complete in either order. A failure in either calls the same
 * setFailure, so the model cannot tell which request failed.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IChargePayContract;
import net.melvelin.mall.model.bean.BalanceBean;
import net.melvelin.mall.model.bean.PayBean;
import net.melvelin.mall.presenter.ChargePayPresenter;

public class ChargePayHttp  {
    /**
     * Shared by both requests. It must be set before either response arrives.
     */
    IChargePayContract.Model mModel;

    public void setOnCallbackListener(IChargePayContract.Model mModel) {
        this.mModel = mModel;
    }

    /**
     *
     * @param mView
     * @param mPresenter
     */
    public void getChargePayListData(IChargePayContract.View mView, ChargePayPresenter mPresenter) {
        RetrofitClient.getService().getChargePayListData()
                .compose(RxSchedulers.observableIO2Main(mView))
                .subscribe(new ProgressObserver<PayBean>(mPresenter,false) {
                    @Override
                    public void onSuccess(PayBean baseBean) {
                        mModel.setChargePayListData(baseBean);
                    }



                    @Override
                    public void onFailure(Throwable e, int errorType, String errorMsg) {
                        super.onFailure(e, errorType, errorMsg);
                        mModel.setFailure();
                    }
                });
    }

    /**
     *
     * @param mView
     * @param mPresenter
     */
    public void getChargePayData(IChargePayContract.View mView, ChargePayPresenter mPresenter) {
        // Independent of getChargePayListData. Nothing here orders the two calls or waits for one
        // before the other.
        RetrofitClient.getService().getChargePayData()
                .compose(RxSchedulers.observableIO2Main(mView))
                .subscribe(new ProgressObserver<BalanceBean>(mPresenter,false) {
                    @Override
                    public void onSuccess(BalanceBean baseBean) {
                        mModel.setChargePayData(baseBean);
                    }



                    @Override
                    public void onFailure(Throwable e, int errorType, String errorMsg) {
                        super.onFailure(e, errorType, errorMsg);
                        mModel.setFailure();
                    }
                });
    }
}
