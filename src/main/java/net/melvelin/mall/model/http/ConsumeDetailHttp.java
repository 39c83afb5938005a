/*
 * Sends one consumption entry, given as a map of field names to values. It reports the CommonBean
 * response or a failure to the model set through setOnCallbackListener. The request goes through
 * the shared Retrofit service, the observableIO2Main transformer bound to the view, and a
 * ProgressObserver tied to the presenter.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import java.util.Map;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IConsumeDetailContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.presenter.ConsumeDetailPresenter;

public class ConsumeDetailHttp {
    IConsumeDetailContract.Model mModel;

    public void setOnCallbackListener(IConsumeDetailContract.Model mModel) {
        this.mModel = mModel;
    }

    public void setCounsume(IConsumeDetailContract.View mView, ConsumeDetailPresenter mPresenter, Map<String, Object> set) {
        // The map is passed straight through. Its keys and values are exactly what the service
        // receives, with no checking here.
        RetrofitClient.getService().setCounsume(set)
                .compose(RxSchedulers.observableIO2Main(mView))
                .subscribe(new ProgressObserver<CommonBean>(mPresenter,false) {
                    @Override
                    public void onSuccess(CommonBean baseBean) {
                        mModel.setCounsumeBean(baseBean);
                    }


                    @Override
                    public void onFailure(Throwable e, int errorType, String errorMsg) {
                        super.onFailure(e, errorType, errorMsg);
                        mModel.setFailure();
                    }
                });
    }
}
