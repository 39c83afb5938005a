/*
 * Loads one page of the chain list, filtered by a keyword, and hands the result or a failure to
 * the model registered through setOnCallbackListener. The request runs through the shared Retrofit
 * service, the observableIO2Main transformer bound to the view, and a ProgressObserver tied to the
 * presenter.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IChainListContract;
import net.melvelin.mall.model.bean.ChainListBean;
import net.melvelin.mall.presenter.ChainListPresenter;

/**
 * description：连锁列表
 */
public class ChainListHttp  {
    IChainListContract.Model mModel;

    public void setOnCallbackListener(IChainListContract.Model mModel) {
        this.mModel = mModel;
    }

    /**
     *
     * @param view
     * @param presenter
     * @param keyword
     * @param page
     * @param size
     */
    public void getChainListData(IChainListContract.View view, ChainListPresenter presenter, String keyword, int page, int size) {
        // Arguments are reordered for the service: page and size first, keyword last. The keyword
        // is passed on unchanged.
        RetrofitClient.getService().getChainList(page, size, keyword)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<ChainListBean>(presenter,false) {
                    @Override
                    public void onSuccess(ChainListBean baseBean) {
                        mModel.setChainListData(baseBean);
                    }



                    @Override
                    public void onFailure(Throwable e, int errorType, String errorMsg) {
                        super.onFailure(e, errorType, errorMsg);
                        // Only a bare failure signal reaches the model. The error message is left
                        // to the base observer.
                        mModel.setFailure();
                    }
                });
    }
}
