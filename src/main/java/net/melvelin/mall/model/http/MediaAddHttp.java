/*
 * Requests upload authorization for a named media item and registers media by title, cover and
 * video id, reporting each result to IMediaAddContract.Model. getOssAuth delivers a
 * MediasUploadBean, and getMediaAddData takes a MediasUploadBean.AuthBean, the type nested in it.
 * Both calls go through RxSchedulers.observableIO2Main(view) and a presenter-bound
 * ProgressObserver. mModel must be set first.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IMediaAddContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.MediasUploadBean;
import net.melvelin.mall.presenter.MediaAddPresenter;

public class MediaAddHttp {
    IMediaAddContract.Model mModel;

    public void setOnCallbackListener(IMediaAddContract.Model model) {
        mModel = model;
    }

    public void getOssAuth(IMediaAddContract.View view, MediaAddPresenter presenter, String name) {
        RetrofitClient.getService().getOssAuth(name)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<MediasUploadBean>(presenter) {
                    @Override
                    public void onSuccess(MediasUploadBean data) {
                        mModel.setOssAuth(data);
                    }
                });
    }

    public void getMediaAddData(IMediaAddContract.View view, MediaAddPresenter presenter, MediasUploadBean.AuthBean authBean) {
        // The map keys are fixed strings sent to the service as they are. HashMap accepts null
        // values, so a null title, cover or video id is put into the map rather than rejected
        // here.
        Map<String, String> map = new HashMap<>();
        map.put("title", authBean.getTitle());
        map.put("cover", authBean.getCover());
        map.put("video_id", authBean.getVideoId());

        RetrofitClient.getService().getMediaAddData(map)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<CommonBean>(presenter) {
                    @Override
                    public void onSuccess(CommonBean data) {
                        // Only the arrival of a successful response is reported; the CommonBean
                        // itself is not passed on.
                        mModel.setAddSuccess();
                    }
                });
    }
}
