/*
 * Handles the shop authentication requests: uploading one image, submitting the authentication
 * form as either a new submission or an update, reading the current authentication record, and
 * loading the unions to choose from. Each request goes through the shared Retrofit service, the
 * observableIO2Main transformer bound to the view, and a ProgressObserver built with the presenter
 * alone. Each passes its bean to the model set by setOnCallbackListener. Failures are handled
 * unevenly: the record and union requests show the error text as a short toast, while the upload
 * and form requests give the model no failure callback.
 */
package net.melvelin.mall.model.http;

import com.common.base.BaseApplication;
import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;
import com.common.utils.ToastUtil;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.ICompanyAuthContract;
import net.melvelin.mall.model.bean.ChainDetailBean;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.SingleImageBean;
import net.melvelin.mall.model.bean.UnionListBean;
import net.melvelin.mall.presenter.CompanyAuthPresenter;

import okhttp3.MultipartBody;

/**
 * description：店铺认证获取数据类
 */
public class CompanyAuthHttp {
    /**
     * Receives every success result. It must be set before a response arrives.
     */
    ICompanyAuthContract.Model mModel;

    public void setOnCallbackListener(ICompanyAuthContract.Model mModel) {
        this.mModel = mModel;
    }

    /**
     *
     * @param mView
     * @param mPresenter
     * @param image
     */
    public void uploadImage(ICompanyAuthContract.View mView, CompanyAuthPresenter mPresenter, List<MultipartBody.Part> image) {
        // Only the first part is sent, so the list must hold at least one element; an empty list
        // makes get(0) throw before any request is made.
        RetrofitClient.getService().uploadImage(image.get(0))
                .compose(RxSchedulers.observableIO2Main(mView))
                .subscribe(new ProgressObserver<SingleImageBean>(mPresenter) {
                    @Override
                    public void onSuccess(SingleImageBean baseBean) {
                        mModel.setImgUrlData(baseBean);
                    }

                });
    }

    /**
     *
     * @param mView
     * @param mPresenter
     * @param map
     */
    public void getConfirmAuthData(ICompanyAuthContract.View mView, CompanyAuthPresenter mPresenter, Map<String, String> map, boolean isConfspace) {
        // Declared raw because either of two service calls is assigned to it. The observer still
        // expects a CommonBean from whichever endpoint runs.
        Observable observable;
        // true sends the map to the update endpoint, and false sends it to the submission
        // endpoint. The same map and the same callback serve both.
        if (isConfspace) {
            observable = RetrofitClient.getService().getUpdateAuthData(map);
        } else {
            observable = RetrofitClient.getService().getConfirmAuthData(map);
        }
        observable
                .compose(RxSchedulers.observableIO2Main(mView))
                .subscribe(new ProgressObserver<CommonBean>(mPresenter) {
                    @Override
                    public void onSuccess(CommonBean baseBean) {
                        mModel.setConfirmAuthData(baseBean);
                    }

                    @Override
                    public void onFailure(Throwable e, int errorType, String errorMsg) {
                        // Only the base handling runs here. The model is not told about the
                        // failure.
                        super.onFailure(e, errorType, errorMsg);
                    }
                });
    }

    /**
     *
     * @param mView
     * @param mPresenter
     */
    public void getCheckAuthData(ICompanyAuthContract.View mView, CompanyAuthPresenter mPresenter) {
        RetrofitClient.getService().getCheckAuthData()
                .compose(RxSchedulers.observableIO2Main(mView))
                .subscribe(new ProgressObserver<ChainDetailBean>(mPresenter) {
                    @Override
                    public void onSuccess(ChainDetailBean baseBean) {
                        mModel.setCheckAuthData(baseBean);
                    }

                    @Override
                    public void onFailure(Throwable e, int errorType, String errorMsg) {
                        super.onFailure(e, errorType, errorMsg);
                        // The toast uses the application instance as its context and shows the
                        // server's error text.
                        ToastUtil.showShort(BaseApplication.getInstance(),errorMsg);
                    }
                });
    }

    public void getSelectUnion(ICompanyAuthContract.View mView, CompanyAuthPresenter mPresenter) {
        RetrofitClient.getService().getSelectUinon()
                .compose(RxSchedulers.observableIO2Main(mView))
                .subscribe(new ProgressObserver<UnionListBean>(mPresenter) {
                    @Override
                    public void onSuccess(UnionListBean baseBean) {
                        // Same flow as getCheckAuthData, except the union list goes to
                        // setSelectUinonList.
                        mModel.setSelectUinonList(baseBean);
                    }

                    @Override
                    public void onFailure(Throwable e, int errorType, String errorMsg) {
                        super.onFailure(e, errorType, errorMsg);
                        ToastUtil.showShort(BaseApplication.getInstance(),errorMsg);
                    }
                });
    }


}
