/*
 * Requests a page of the feed list and the detail of one feed entry through the shared Retrofit
 * service, and passes each response bean unchanged to a contract Model callback. A caller first
 * registers the Model with setOnCallbackListener, then calls getAlbumListData or getAlbumInfo.
 * Each request is composed with the RxSchedulers transformer built from the view, then subscribed
 * with a ProgressObserver built from the presenter and a false flag. Results arrive later in
 * onSuccess.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IAlbumMaterialContract;
import net.melvelin.mall.model.bean.FeedInfoBean;
import net.melvelin.mall.model.bean.FeedListBean;
import net.melvelin.mall.presenter.AlbumMaterialPresenter;

public class AlbumMaterialHttp {

    /**
     * Single callback target shared by both requests; it stays null until setOnCallbackListener
     * runs, so a response arriving earlier throws NullPointerException in onSuccess or onFailure.
     */
    IAlbumMaterialContract.Model mModel;

    public void setOnCallbackListener(IAlbumMaterialContract.Model model) {
        this.mModel = model;
    }

    //获取相册列表
    public void getAlbumListData(IAlbumMaterialContract.View view, AlbumMaterialPresenter mPresenter, int page, int pageSize) {
        // The last argument 9 is the only value that differs from the article list request, which
        // passes 4; page and pageSize pass through unchanged and the two empty strings are sent as
        // they are.
        RetrofitClient.getService()
                .getFeedList(page, pageSize, "", "", 9)
                .compose(RxSchedulers.<FeedListBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<FeedListBean>(mPresenter, false) {
                    @Override
                    public void onSuccess(FeedListBean bean) {
                        mModel.setFeedListData(bean);
                    }

                    @Override
                    public void onFailure(Throwable t, int code, String msg) {
                        super.onFailure(t, code, msg);
                        // Runs after ProgressObserver's own failure handling; the model gets no
                        // error code or message, only the notice.
                        mModel.setFailure();
                    }
                });
    }

    //获取相册信息
    public void getAlbumInfo(IAlbumMaterialContract.View view, AlbumMaterialPresenter mPresenter, int id) {
        RetrofitClient.getService()
                .getFeedDetail(id)
                .compose(RxSchedulers.<FeedInfoBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<FeedInfoBean>(mPresenter, false) {
                    @Override
                    public void onSuccess(FeedInfoBean bean) {
                        mModel.setFeedDetailData(bean);
                    }

                    @Override
                    public void onFailure(Throwable t, int code, String msg) {
                        super.onFailure(t, code, msg);
                    }
                });
    }


}
