/*
 * Loads a page of the feed with fixed extra arguments and hands it to the contract Model
 * registered through setOnCallbackListener. If the load fails, it calls setFailure after
 * ProgressObserver has handled the failure.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IVideoMaterialContract;
import net.melvelin.mall.model.bean.FeedListBean;
import net.melvelin.mall.presenter.VideoMaterialPresenter;

public class VideoMaterialHttp {
    IVideoMaterialContract.Model mModel;

    public void setOnCallbackListener(IVideoMaterialContract.Model model) {
        mModel = model;
    }

    public void getVideoData(IVideoMaterialContract.View view, VideoMaterialPresenter presenter,
                             int page, int pageSize) {
        // Only page and pageSize vary; the two empty strings and the trailing 2 are fixed. For
        // example, page 3 with size 20 sends (3, 20, "", "", 2).
        RetrofitClient.getService().getFeedList(page, pageSize, "", "", 2)
                .compose(RxSchedulers.observableIO2Main(view)) //切换线程
                .subscribe(new ProgressObserver<FeedListBean>(presenter, false) {
                    @Override
                    public void onSuccess(FeedListBean listBean) {
                        mModel.setFeedListData(listBean);
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String msg) {
                        super.onFailure(e, code, msg);
                        mModel.setFailure();
                    }
                });
    }

}
