/*
 * Searches unions by name and submits an ids string to the add endpoint, forwarding each reply to
 * the contract Model set via setOnCallbackListener. Both subscriptions override only onSuccess, so
 * failures stay with ProgressObserver's own handling and the Model hears nothing. The Model must
 * be registered before a reply arrives.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IUnionSearchContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.UnionListBean;
import net.melvelin.mall.presenter.UnionSearchPresenter;

public class UnionSearchHttp {
    IUnionSearchContract.Model mModel;

    public void setOnCallbackListener(IUnionSearchContract.Model model) {
        mModel = model;
    }

    /**
     * name is passed as given, with no trimming or empty check, and the search observer is built
     * with false.
     */
    public void getUnionSearchData(IUnionSearchContract.View view, UnionSearchPresenter presenter,
                                   String name) {
        RetrofitClient.getService().getUnionSearchData(name)
                .compose(RxSchedulers.observableIO2Main(view)) //切换线程
                .subscribe(new ProgressObserver<UnionListBean>(presenter, false) {
                    @Override
                    public void onSuccess(UnionListBean searchBean) {
                        mModel.setUnionSearchData(searchBean);
                    }
                });
    }

    /**
     * ids is one string handed through unchanged, and the CommonBean reply goes to
     * setUnionAddData.
     */
    public void getUnionAddData(IUnionSearchContract.View view, UnionSearchPresenter presenter
            , String ids) {
        RetrofitClient.getService().getUnionAddData(ids)
                .compose(RxSchedulers.observableIO2Main(view)) //切换线程
                .subscribe(new ProgressObserver<CommonBean>(presenter) {
                    @Override
                    public void onSuccess(CommonBean commonBean) {
                        mModel.setUnionAddData(commonBean);
                    }
                });
    }

}
