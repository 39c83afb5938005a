/*
 * Publishes a video in two network steps with an upload in between. getReleaseData keeps the title
 * and local path, then asks MediaAddHttp for upload credentials. The reply arrives in setOssAuth,
 * which copies title and path onto the returned auth bean and starts a VOD upload of the file.
 * Upload callbacks drive the view's progress display on the main thread. A successful upload hands
 * the same auth bean to getAddData so the media is registered. title and path live in fields only
 * because the credential reply does not carry them, so they must stay set until setOssAuth runs.
 */
package net.melvelin.mall.presenter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.common.base.BaseApplication;
import com.common.utils.ToastUtil;
import com.google.gson.Gson;

import net.melvelin.mall.contract.IMediaAddContract;
import net.melvelin.mall.model.bean.MediasUploadBean;
import net.melvelin.mall.model.http.MediaAddHttp;

public class MediaAddPresenter extends IMediaAddContract.Presenter implements IMediaAddContract.Model {
    MediaAddHttp mMediaAddHttp = new MediaAddHttp();
    /**
     * Set in getReleaseData and read in setOssAuth, which bridges the gap between the credential
     * request and its reply.
     */
    private String title;
    private String path;

    @Override
    public void getReleaseData(String title, String path) {
        this.title = title;
        this.path = path;
        // Registers this presenter as the listener so the credential reply is delivered to
        // setOssAuth.
        mMediaAddHttp.setOnCallbackListener(this);
        mMediaAddHttp.getOssAuth(getView(), this, this.title);
    }

    /**
     * Runs on the main thread after the file has uploaded. The bean sent here already carries the
     * title, path and cover set in setOssAuth.
     */
    public void getAddData(MediasUploadBean.AuthBean mediasUploadBean) {
        mMediaAddHttp.setOnCallbackListener(this);
        mMediaAddHttp.getMediaAddData(getView(), this, mediasUploadBean);
    }


    @Override
    public boolean isTrueData(String title, String path) {
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请输入标题");
            return false;
        }
        if (TextUtils.isEmpty(path)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请上传视频");
            return false;
        }
        return true;
    }

    @Override
    public void setOssAuth(MediasUploadBean mediasUploadBean) {
        // The auth bean from the credential reply becomes the payload of the later add request, so
        // every field set here travels on to getAddData.
        final MediasUploadBean.AuthBean authBean = mediasUploadBean.getAuth();
        authBean.setTitle(title);
        authBean.setPath(path);
        authBean.setCover("");
        uploadToAliOSS(authBean);
    }

    @Override
    public void setAddSuccess() {
        getView().setAddSuccess();
    }

    private void uploadToAliOSS(final MediasUploadBean.AuthBean authBean) {
        // A new client is built for each upload. It is captured by the callback so that
        // onUploadStarted can attach credentials to it.
        VODUploadClient uploader = new VODUploadClientImpl(BaseApplication.getInstance());

        // Files are sent in parts of 2 * 1024 * 1024 = 2,097,152 bytes.
        uploader.setPartSize(2 * 1024 * 1024);
        uploader.init(new VODUploadCallback() {
            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                System.out.println("【==== 阿里云文件上传 onUploadSucceed ====】" + new Gson().toJson(info));
                // Every view call from these callbacks is posted to the main looper instead of
                // being made directly on the callback's thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {

                    @Override
                    public void run() {
                        getView().hideProgressView(true);
                        getAddData(authBean);
                    }
                });
            }

            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        getView().hideProgressView(false);
                    }
                });
                System.out.println("【==== 阿里云文件上传 onUploadFailed ====】" + code + ": " + message);
            }

            @Override
            public void onUploadStarted(UploadFileInfo info) {
                System.out.println("【==== 阿里云文件上传 onUploadStarted ====】" + new Gson().toJson(info));
                // Credentials are attached to the file when its upload starts, not when it is
                // added, using the auth and address from the server reply.
                uploader.setUploadAuthAndAddress(info, authBean.getUploadAuth(), authBean.getUploadAddress());
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        getView().showProgressView();
                    }
                });
            }

            @Override
            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
                final long uploaded = uploadedSize;
                final long total = totalSize;
                System.out.println("【==== 阿里云文件上传 onUploadProgress ====】" + uploadedSize + "/" + totalSize);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The multiplication happens in long before the division and the cast. For
                        // example, 3,000,000 uploaded of 12,000,000 gives 300,000,000 / 12,000,000
                        // = 25.
                        getView().setProgressView((int) (uploaded * 100 / total));
                    }
                });
            }

            @Override
            public void onUploadRetry(String code, String message) {
                System.out.println("【==== 阿里云文件上传 onUploadRetry ====】" + code + ": " + message);
            }

            @Override
            public void onUploadTokenExpired() {
                System.out.println("【==== 阿里云文件上传 onUploadTokenExpired ====】");
            }

            @Override
            public void onUploadRetryResume() {
                System.out.println("【==== 阿里云文件上传 onUploadRetryResume ====】");
            }
        });
        // The file is queued with null metadata. start() then begins the upload, which leads to
        // onUploadStarted.
        uploader.addFile(authBean.getPath(), null);
        uploader.start();
    }
}
