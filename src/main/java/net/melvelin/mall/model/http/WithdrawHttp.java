/*
 * Reads the sales commission total and pages of withdrawal records through the Retrofit service
 * and hands them to the IWithdrawContract.Model set via setOnCallbackListener. The total request
 * forwards only success and uses ProgressObserver's one-argument constructor. The paged request
 * passes false and also calls setFailure on error.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IWithdrawContract;
import net.melvelin.mall.model.bean.SaleCommissionTotalBean;
import net.melvelin.mall.model.bean.WithdrawBeans;
import net.melvelin.mall.presenter.WithdrawPresenter;

public class WithdrawHttp {
    IWithdrawContract.Model mModel;

    public void setOnCallbackListener(IWithdrawContract.Model listener) {
        mModel = listener;
    }

    public void getSaleTotal(IWithdrawContract.View view, WithdrawPresenter presenter) {
        RetrofitClient
                .getService()
                .getSaleTotal()
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<SaleCommissionTotalBean>(presenter) {
                    @Override
                    public void onSuccess(SaleCommissionTotalBean beans) {
                        mModel.setSaleTotal(beans);
                    }

                });
    }

    /**
     * page and size go to getWithdrawData unchanged, so paging is decided by the caller; a failed
     * page reaches the model only as setFailure, with no error code or message.
     */
    public void getWithDrawData(IWithdrawContract.View view, WithdrawPresenter presenter, int page, int size) {
        RetrofitClient
                .getService()
                .getWithdrawData(page, size)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<WithdrawBeans>(presenter, false) {
                    @Override
                    public void onSuccess(WithdrawBeans beans) {
                        mModel.setWithdrawData(beans);
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {
                        super.onFailure(e, errorCode, msg);
                        mModel.setFailure();
                    }
                });
    }
}
