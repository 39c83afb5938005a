/*
 * Issues the chain detail screen's two requests: changing a chain's status with a reason, and
 * fetching a chain's info by id. Both go through the shared Retrofit service, the
 * observableIO2Main transformer bound to the view, and a ProgressObserver tied to the presenter.
 * Both report to the model set by setOnCallbackListener. A successful status change asks the model
 * either to finish the activity or to refresh the chain info. A failure in either request passes
 * the server's error message to doFailedRequset.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IChainDetailContract;
import net.melvelin.mall.model.bean.ChainListBean;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.presenter.ChainDetailPresenter;

/**
 * 连锁详情的数据请求类
 */

public class ChainDetailHttp {

    /**
     * Callback target for both requests. setOnCallbackListener must run before a response arrives.
     */
    IChainDetailContract.Model mModel;

    public void setOnCallbackListener(IChainDetailContract.Model model) {
        mModel = model;
    }

    /**
     * 修改连锁状态
     *
     * @param view
     * @param mPresenter
     * @param chainStatus
     * @param chainId
     */
    public void changeChainStatus(IChainDetailContract.View view, ChainDetailPresenter mPresenter, final int chainStatus, int chainId, String reason) {
        // The service takes chainId, chainStatus, reason in that order, which differs from this
        // method's parameter order. chainStatus is final because the anonymous observer reads it
        // when the response comes back.
        RetrofitClient.getService().changeChainStatus(chainId, chainStatus, reason)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<CommonBean>(mPresenter,false) {
                    @Override
                    public void onSuccess(CommonBean baseBean) {
                        // Status 2 ends the screen and any other value refreshes it. For example,
                        // chainStatus 2 leads to doFinishActivity, while 1 or 3 lead to
                        // doRefreshChainInfo.
                        if (chainStatus == 2) {
                            mModel.doFinishActivity();
                        } else {
                            mModel.doRefreshChainInfo();
                        }
                    }


                    @Override
                    public void onFailure(Throwable e, int errorType, String errorMsg) {
                        super.onFailure(e, errorType, errorMsg);
                        // The error text itself is forwarded here, not just a bare failure signal.
                        mModel.doFailedRequset(errorMsg);
                    }
                });
    }

    /**
     * 获取连锁信息
     *
     * @param view
     * @param mPresenter
     * @param chainId
     */
    public void getChainInfo(IChainDetailContract.View view, ChainDetailPresenter mPresenter, int chainId) {
        RetrofitClient.getService().getChainInfo(chainId)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<ChainListBean>(mPresenter,false) {
                    @Override
                    public void onSuccess(ChainListBean baseBean) {
                        mModel.setChainInfo(baseBean);
                    }



                    @Override
                    public void onFailure(Throwable e, int errorType, String errorMsg) {
                        super.onFailure(e, errorType, errorMsg);
                        // Same failure path as the status change, so the model cannot tell from
                        // this callback which of the two requests failed.
                        mModel.doFailedRequset(errorMsg);
                    }
                });

    }
}
