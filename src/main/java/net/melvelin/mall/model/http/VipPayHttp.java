/*
 * Loads VIP payment data and VIP info, both decoded as PayBean, and passes them to separate
 * setters on the contract Model stored by setOnCallbackListener. Each request's failure path runs
 * ProgressObserver's own handling and then the shared setFailure. As a result, the Model cannot
 * tell from that callback which of the two requests failed.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IVipPayContract;
import net.melvelin.mall.model.bean.PayBean;
import net.melvelin.mall.presenter.VipPayPresenter;

public class VipPayHttp {
    IVipPayContract.Model mModel;

    public void setOnCallbackListener(IVipPayContract.Model model) {
        mModel = model;
    }

    /**
     * The service call takes no arguments, and the reply goes to setVipPayData.
     */
    public void getVipPayData(IVipPayContract.View view, VipPayPresenter presenter, int shopId, int page) {
        RetrofitClient.getService().getVipPayData()
                .compose(RxSchedulers.observableIO2Main(view)) //切换线程
                .subscribe(new ProgressObserver<PayBean>(presenter, false) {
                    @Override
                    public void onSuccess(PayBean payBean) {
                        mModel.setVipPayData(payBean);
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String msg) {
                        super.onFailure(e, code, msg);
                        mModel.setFailure();
                    }
                });
    }

    /**
     * Same flow as getVipPayData, with the bean routed to setVipInfo instead.
     */
    public void getVipInfo(IVipPayContract.View view, VipPayPresenter presenter) {
        RetrofitClient.getService().getVipInfo()
                .compose(RxSchedulers.observableIO2Main(view)) //切换线程
                .subscribe(new ProgressObserver<PayBean>(presenter, false) {
                    @Override
                    public void onSuccess(PayBean vipInfoData) {
                        mModel.setVipInfo(vipInfoData);
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String msg) {
                        super.onFailure(e, code, msg);
                        mModel.setFailure();
                    }
                });
    }

}
