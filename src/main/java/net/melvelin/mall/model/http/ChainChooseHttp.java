/*
 * Wraps the two requests behind choosing a chain: loading, page by page, the chains that can be
 * chosen, and setting the chosen chain for the user. Each method builds a call from
 * RetrofitClient's service and composes it with RxSchedulers.observableIO2Main bound to the given
 * view. It then subscribes a ProgressObserver tied to the presenter. Results go back through the
 * model set by setOnCallbackListener: the list bean after loading, onChainChange after a chain is
 * set, and setFailure when either request fails.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IChainChooseContract;
import net.melvelin.mall.model.bean.ChainBean;
import net.melvelin.mall.model.bean.ChainChooseInfoBean;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.presenter.ChainChoosePresenter;

public class ChainChooseHttp {
    /**
     * Model callback that receives every result. It is read only inside the observers, so
     * setOnCallbackListener must run before a response arrives.
     */
    IChainChooseContract.Model mModel;

    public void setOnCallbackListener(IChainChooseContract.Model mModel) {
        this.mModel = mModel;
    }

    /**
     * 所有可选的连锁
     * @param mView
     * @param mPresenter
     * @param page
     * @param size
     */
    public void getAvaliableChian(IChainChooseContract.View mView, ChainChoosePresenter mPresenter, int page, int size) {
        // page and size are forwarded unchanged, in that order. The received bean is handed to the
        // model without checking or filtering.
        RetrofitClient.getService().getAvaliableChian(page, size)
                .compose(RxSchedulers.observableIO2Main(mView))
                .subscribe(new ProgressObserver<ChainChooseInfoBean>(mPresenter,false) {
                    @Override
                    public void onSuccess(ChainChooseInfoBean baseBean) {
                        mModel.setChainChooseListBean(baseBean);
                    }



                    @Override
                    public void onFailure(Throwable e, int errorType, String errorMsg) {
                        // super runs first, so the base observer's own error handling happens
                        // before the model is told.
                        super.onFailure(e, errorType, errorMsg);
                        mModel.setFailure();
                    }
                });
    }

    /**
     * 设置用户当前连锁
     * @param mView
     * @param mPresenter
     * @param chainBean
     */
    public void setChooseChain(IChainChooseContract.View mView, ChainChoosePresenter mPresenter, ChainBean chainBean) {
        // Only the chain id is read from chainBean, so chainBean must not be null. The response
        // body is not passed on; the model only hears that the chain changed.
        RetrofitClient.getService().setChooseChian(chainBean.getChainId())
                .compose(RxSchedulers.observableIO2Main(mView))
                .subscribe(new ProgressObserver<CommonBean>(mPresenter,false) {
                    @Override
                    public void onSuccess(CommonBean baseBean) {
                        mModel.onChainChange();
                    }



                    @Override
                    public void onFailure(Throwable e, int errorType, String errorMsg) {
                        super.onFailure(e, errorType, errorMsg);
                        mModel.setFailure();
                    }
                });
    }
}
