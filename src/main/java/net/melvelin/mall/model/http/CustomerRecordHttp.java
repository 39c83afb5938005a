/*
 * Fetches one page of visit records for a customer and reports the page or a failure to the
 * registered model.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.ICustomerRecordContract;
import net.melvelin.mall.model.bean.CustomerRecordBean;
import net.melvelin.mall.presenter.CustomerRecordPresenter;

public class CustomerRecordHttp {
    ICustomerRecordContract.Model mModel;

    public void setOnCallbackListener(ICustomerRecordContract.Model model) {
        mModel = model;
    }

    /**
     * 获取客户记录列表数据
     */
    public void getCustomerRecordData(ICustomerRecordContract.View view, CustomerRecordPresenter presenter,
                                      int type, int customerId, int start, int size) {
        // The arguments are reordered for the service. The method takes type, customerId, start,
        // size, but getBusinessCardVisitList takes start, size, type, customerId, so type 2,
        // customerId 15, start 0, size 10 becomes (0, 10, 2, 15).
        RetrofitClient.getService()
                .getBusinessCardVisitList(start, size, type, customerId)
                .compose(RxSchedulers.<CustomerRecordBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<CustomerRecordBean>(presenter, false) {
                    @Override
                    public void onSuccess(CustomerRecordBean result) {
                        mModel.setCustomerRecordData(result);
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String msg) {
                        super.onFailure(e, code, msg);
                        // Called after super.onFailure so the model is told that a page load
                        // failed.
                        mModel.setFailure();
                    }
                });
    }
}
