/*
 * Fetches one page of comment records for a business card id, filtered by type and status. It
 * passes the bean or a failure to the model registered through setOnCallbackListener. The call
 * uses the shared Retrofit service, the observableIO2Main transformer bound to the view, and a
 * ProgressObserver tied to the presenter.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.ICommentRecordContract;
import net.melvelin.mall.model.bean.CommentRecordBean;
import net.melvelin.mall.presenter.CommentRecordPresenter;

public class CommentRecordHttp {
    ICommentRecordContract.Model mModel;

    public void setOnCallbackListener(ICommentRecordContract.Model mModel) {
        this.mModel = mModel;
    }

    /**
     *
     * @param mView
     * @param mPresenter
     * @param businessCardId
     * @param type
     * @param page
     * @param size
     * @param status
     */
    public void getCommentRecordData(ICommentRecordContract.View mView, CommentRecordPresenter mPresenter, int businessCardId, int type, int page, int size, int status) {
        // The service order is page, size, businessCardId, type, status, which differs from this
        // method's parameter order. All five are ints, so swapping two here would still compile
        // but send wrong values.
        RetrofitClient.getService().getBusinessCardCommentList(page, size, businessCardId, type, status)
                .compose(RxSchedulers.observableIO2Main(mView))
                .subscribe(new ProgressObserver<CommentRecordBean>(mPresenter,false) {
                    @Override
                    public void onSuccess(CommentRecordBean baseBean) {
                        mModel.setCommentRecordData(baseBean);
                    }


                    @Override
                    public void onFailure(Throwable e, int errorType, String errorMsg) {
                        super.onFailure(e, errorType, errorMsg);
                        mModel.setFailure();
                    }
                });
    }
}
