/*
 * Reads the current authentication record as a ChainDetailBean and hands it to the model set
 * through setOnCallbackListener. The request uses the shared Retrofit service, the
 * observableIO2Main transformer bound to the view, and a ProgressObserver built with the
 * presenter. It calls the same service method as CompanyAuthHttp.getCheckAuthData, but sends no
 * failure callback to the model.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.ICompanyInfoContract;
import net.melvelin.mall.model.bean.ChainDetailBean;
import net.melvelin.mall.presenter.CompanyInfoPresenter;

public class CompanyInfoHttp {
    ICompanyInfoContract.Model mModel;

    public void setOnCallbackListener(ICompanyInfoContract.Model mModel) {
        this.mModel = mModel;
    }

    public void getCheckAuthData(ICompanyInfoContract.View mView, CompanyInfoPresenter mPresenter) {
        RetrofitClient.getService().getCheckAuthData()
                .compose(RxSchedulers.observableIO2Main(mView))
                .subscribe(new ProgressObserver<ChainDetailBean>(mPresenter) {
                    @Override
                    public void onSuccess(ChainDetailBean baseBean) {
                        mModel.setCheckAuthData(baseBean);
                    }


                });
    }
}
