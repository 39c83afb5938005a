/*
 * Loads a page of consignment products by page, size and status, and binds a refer code to an item
 * by id, passing results to IProductAddConsignmentContract.Model. When the list request fails,
 * setFailure is also called on the model; the bind request reports only success. Both requests
 * pass false to ProgressObserver, and mModel must be set before either response arrives.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IProductAddConsignmentContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ProductAddConsignmentBean;
import net.melvelin.mall.presenter.ProductAddConsignmentPresenter;

public class ProductAddConsignmentHttp {
    IProductAddConsignmentContract.Model mModel;

    public void setOnCallbackListener(IProductAddConsignmentContract.Model model) {
        mModel = model;
    }

    public void getProductAddConsignmentData(IProductAddConsignmentContract.View view, ProductAddConsignmentPresenter presenter,
                                             int page, int size, int status) {
        // page, size and status are passed by position in that order, so swapping two int
        // arguments still compiles but changes the query.
        RetrofitClient.getService().getProductAddConsignmentData(page, size, status)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<ProductAddConsignmentBean>(presenter, false) {
                    @Override
                    public void onSuccess(ProductAddConsignmentBean marketManageListBean) {
                        mModel.setProductAddConsignmentData(marketManageListBean);
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String errorMsg) {
                        // super.onFailure runs the base handling first, then setFailure lets the
                        // model react to the failed page.
                        super.onFailure(e, errorCode, errorMsg);
                        mModel.setFailure();
                    }
                });
    }

    public void getBindRefer(IProductAddConsignmentContract.View view, ProductAddConsignmentPresenter presenter, int id, String referCode) {
        // id and referCode go to getBindRefer by position. There is no onFailure override, so a
        // failed bind never reaches the model and setBindRefer only sees successful responses.
        RetrofitClient.getService().getBindRefer(id, referCode)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<CommonBean>(presenter, false) {
                    @Override
                    public void onSuccess(CommonBean commonBean) {
                        // The whole CommonBean is passed to the model, which is left to read
                        // anything the response carries.
                        mModel.setBindRefer(commonBean);
                    }
                });
    }
}
