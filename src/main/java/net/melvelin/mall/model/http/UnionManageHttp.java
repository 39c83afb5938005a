/*
 * Fetches a union list and a union's message list for a shop, handing each decoded bean to the
 * contract Model registered through setOnCallbackListener. Both calls use ProgressObserver's
 * one-argument constructor with the presenter. Both override only onSuccess, so the Model is not
 * notified on failure.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IUnionManageContract;
import net.melvelin.mall.model.bean.MessageListBean;
import net.melvelin.mall.model.bean.UnionListBean;
import net.melvelin.mall.presenter.UnionManagePresenter;

public class UnionManageHttp {
    IUnionManageContract.Model mModel;

    public void setOnCallbackListener(IUnionManageContract.Model model) {
        mModel = model;
    }

    /**
     * No parameters are sent. The list comes back as a UnionListBean for setUnionManageData.
     */
    public void getUnionManageData(IUnionManageContract.View view, UnionManagePresenter presenter) {
        RetrofitClient.getService().getUnionManageData()
                .compose(RxSchedulers.observableIO2Main(view)) //切换线程
                .subscribe(new ProgressObserver<UnionListBean>(presenter) {
                    @Override
                    public void onSuccess(UnionListBean listBean) {
                        mModel.setUnionManageData(listBean);
                    }
                });
    }

    public void getUnionMessageListData(IUnionManageContract.View view, UnionManagePresenter presenter,
                                        int unionId, int shopId) {
        // The third argument is the literal 1 rather than a caller value, so only unionId and
        // shopId vary between calls.
        RetrofitClient.getService().getUnionMessageListData(unionId, shopId, 1)
                .compose(RxSchedulers.observableIO2Main(view)) //切换线程
                .subscribe(new ProgressObserver<MessageListBean>(presenter) {
                    @Override
                    public void onSuccess(MessageListBean messageListBean) {
                        mModel.setUnionMessageListData(messageListBean);
                    }
                });
    }
}
