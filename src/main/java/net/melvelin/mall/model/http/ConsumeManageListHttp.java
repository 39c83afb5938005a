/*
 * Loads one page of the consumption management list. On success it hands the bean to the model; on
 * error it calls setFailure. The model is the one registered through setOnCallbackListener. The
 * call runs through the shared Retrofit service, the observableIO2Main transformer bound to the
 * view, and a ProgressObserver tied to the presenter.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IConsumeManageListContract;
import net.melvelin.mall.model.bean.ConsumeManageListBean;
import net.melvelin.mall.presenter.ConsumeManageListPresenter;

public class ConsumeManageListHttp {
    IConsumeManageListContract.Model mModel;

    public void setOnCallbackListener(IConsumeManageListContract.Model mModel) {
        this.mModel = mModel;
    }

    /**
     *
     * @param mView
     * @param mPresenter
     * @param page
     * @param size
     */
    public void getConsumeManageListData(IConsumeManageListContract.View mView, ConsumeManageListPresenter mPresenter, int page, int size) {
        // page and size go through unchanged. Which index counts as the first page is left to the
        // caller and the server.
        RetrofitClient.getService().getConsumeManageListData(page, size)
                .compose(RxSchedulers.observableIO2Main(mView))
                .subscribe(new ProgressObserver<ConsumeManageListBean>(mPresenter,false) {
                    @Override
                    public void onSuccess(ConsumeManageListBean baseBean) {
                        mModel.setConsumeManageListData(baseBean);
                    }


                    @Override
                    public void onFailure(Throwable e, int errorType, String errorMsg) {
                        super.onFailure(e, errorType, errorMsg);
                        mModel.setFailure();
                    }
                });
    }

}
