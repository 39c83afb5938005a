/*
 * Loads one page of consumption records filtered by a keyword, and hands the bean or a failure to
 * the model registered through setOnCallbackListener. The call uses the shared Retrofit service,
 * the observableIO2Main transformer bound to the view, and a ProgressObserver tied to the
 * presenter.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IConsumeRecordListContract;
import net.melvelin.mall.model.bean.ConsumeRecordListBean;
import net.melvelin.mall.presenter.ConsumeRecordListPresenter;

public class ConsumeRecordListHttp {
    IConsumeRecordListContract.Model mModel;

    public void setOnCallbackListener(IConsumeRecordListContract.Model mModel) {
        this.mModel = mModel;
    }

    /**
     *
     * @param mView
     * @param mPresenter
     * @param pageNum
     * @param size
     * @param keyword
     */
    public void getConsumeRecordListData(IConsumeRecordListContract.View mView, ConsumeRecordListPresenter mPresenter, int pageNum, int size, String keyword) {
        // The service receives pageNum, size and keyword in the same order as this method's
        // parameters. The keyword is forwarded unchanged.
        RetrofitClient.getService().getConsumeRecordListData(pageNum, size, keyword)
                .compose(RxSchedulers.observableIO2Main(mView))
                .subscribe(new ProgressObserver<ConsumeRecordListBean>(mPresenter,false) {
                    @Override
                    public void onSuccess(ConsumeRecordListBean baseBean) {
                        mModel.setConsumeRecordListData(baseBean);
                    }


                    @Override
                    public void onFailure(Throwable e, int errorType, String errorMsg) {
                        super.onFailure(e, errorType, errorMsg);
                        mModel.setFailure();
                    }
                });
    }
}
