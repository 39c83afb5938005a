/*
 * Drives the customer list: paged loading through a caller-built parameter map, scene lookup, a
 * customer's phone, and adding a customer, each sending its successful result to the registered
 * model. Only the list load reports failures to the model; the other three leave failures to
 * ProgressObserver. The list call lets the caller pick the observer's second argument through
 * isShowProgress, while the rest use the one-argument constructor. Scene lookup picks between two
 * service overloads depending on whether a name was given.
 */
package net.melvelin.mall.model.http;

import android.text.TextUtils;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import java.util.Map;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.ICustomerListContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.CustomerListBean;
import net.melvelin.mall.model.bean.CustomerPhoneBean;
import net.melvelin.mall.model.bean.CustomerSencesBean;
import net.melvelin.mall.presenter.CustomerListPresenter;

public class CustomerListHttp {
    ICustomerListContract.Model mModel;

    public void setOnCallbackListener(ICustomerListContract.Model model) {
        mModel = model;
    }

    /**
     * 获取客户列表
     */
    public void getCustomerListData(ICustomerListContract.View view, CustomerListPresenter presenter,
                                    Map<String, Object> map, final boolean isShowProgress) {
        // The map is passed through as given; its keys and paging values are entirely the caller's
        // responsibility.
        RetrofitClient.getService()
                .getCustomerListData(map)
                .compose(RxSchedulers.<CustomerListBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<CustomerListBean>(presenter, isShowProgress) {
                    @Override
                    public void onSuccess(CustomerListBean result) {
                        mModel.setCustomerListData(result);
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String msg) {
                        super.onFailure(e, code, msg);
                        mModel.setFailure();
                    }
                });
    }

    /**
     * 查询客户场景列表，名称为空时查询全部
     */
    public void getCustomerScenesData(ICustomerListContract.View view, CustomerListPresenter presenter, String name) {
        (TextUtils.isEmpty(name)
                ? RetrofitClient.getService().getCustomerScenesData()
                : RetrofitClient.getService().getCustomerScenesData(name))
                .compose(RxSchedulers.<CustomerSencesBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<CustomerSencesBean>(presenter) {
                    // Whichever overload was chosen above, the no-argument one when name is null
                    // or empty and the name one otherwise, the result ends up here. The model
                    // therefore cannot tell an all-scenes list from a filtered one.
                    @Override
                    public void onSuccess(CustomerSencesBean result) {
                        mModel.setCustomerScenesData(result);
                    }
                });
    }

    /**
     * 客户电话
     */
    public void getCustomerPhone(ICustomerListContract.View view, CustomerListPresenter presenter, int customerId) {
        RetrofitClient.getService()
                .getCustomerPhone(customerId)
                .compose(RxSchedulers.<CustomerPhoneBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<CustomerPhoneBean>(presenter) {
                    @Override
                    public void onSuccess(CustomerPhoneBean result) {
                        mModel.setCustomerPhone(result);
                    }
                });
    }

    /**
     * 添加客户
     */
    public void getCustomerAdd(ICustomerListContract.View view, CustomerListPresenter presenter,
                               Map<String, Object> map) {
        // Like the list load, the add request takes the caller-built map unchanged; this class
        // adds no keys.
        RetrofitClient.getService()
                .getCustomerAdd(map)
                .compose(RxSchedulers.<CommonBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<CommonBean>(presenter) {
                    @Override
                    public void onSuccess(CommonBean result) {
                        mModel.setCustomerAdd(result);
                    }
                });
    }
}
