/*
 * Loads a paged list for a collection id and the shop data for a collection id, and delivers each
 * to the model set through setOnCallbackListener. Both requests go through the shared Retrofit
 * service, the observableIO2Main transformer bound to the view, and a ProgressObserver tied to the
 * presenter. Only the list request reports failures to the model.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IColectionListContract;
import net.melvelin.mall.model.bean.ColectionListBean;
import net.melvelin.mall.model.bean.UnionShopBean;
import net.melvelin.mall.presenter.ColectionListPresenter;

public class ColectionListHttp {
    /**
     * Callback target for both requests. It must be set before a response arrives.
     */
    IColectionListContract.Model mModel;

    public void setOnCallbackListener(IColectionListContract.Model mModel) {
        this.mModel = mModel;
    }

    /**
     *
     * @param mView
     * @param mPresenter
     * @param status
     * @param pageNum
     * @param size
     */
    public void getColectionListData(IColectionListContract.View mView, ColectionListPresenter mPresenter, int status, int result, int pageNum, int size, int collection_id) {
        // Only pageNum, size and collection_id reach the service, in that order.
        RetrofitClient.getService().getColectionListData(pageNum, size, collection_id)
                .compose(RxSchedulers.observableIO2Main(mView))
                .subscribe(new ProgressObserver<ColectionListBean>(mPresenter,false) {
                    @Override
                    public void onSuccess(ColectionListBean baseBean) {
                        mModel.setColectionListData(baseBean);
                    }

                    @Override
                    public void onFailure(Throwable e, int errorType, String errorMsg) {
                        super.onFailure(e, errorType, errorMsg);
                        // A failed list request gives the model only setFailure, with no error
                        // text.
                        mModel.setFailure();
                    }
                });
    }

    public void getUnionShopData(IColectionListContract.View mView, ColectionListPresenter mPresenter, int collection_id) {
        // This observer does not override onFailure. On error the model gets no callback; only the
        // base observer's handling runs.
        RetrofitClient.getService().getCollectShopData(collection_id)
                .compose(RxSchedulers.observableIO2Main(mView))
                .subscribe(new ProgressObserver<UnionShopBean>(mPresenter,false) {
                    @Override
                    public void onSuccess(UnionShopBean baseBean) {
                        mModel.setUnionShopData(baseBean);
                    }
                });
    }
}
