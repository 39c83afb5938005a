/*
 * Adds a video to a business card in three stages. getCardVideo stores the shop, card, title and
 * local path and asks the server for upload credentials. setCardOssAuth completes the returned
 * auth and starts an Alibaba Cloud VOD upload. On upload success, getCardVideoAdd registers the
 * media with the server, and setCardMediaAddData informs the view. The later stages read the
 * fields stored in the first, so getCardVideo must run before them. Upload callbacks post their
 * view updates to the main looper.
 */
package net.melvelin.mall.presenter;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.common.base.BaseApplication;
import com.google.gson.Gson;

import net.melvelin.mall.contract.IBusinessCardVideoAddContract;
import net.melvelin.mall.model.bean.MediasUploadBean;
import net.melvelin.mall.model.http.BusinessCardVideoAddHttp;

public class BusinessCardVideoAddPresenter extends IBusinessCardVideoAddContract.Presenter implements IBusinessCardVideoAddContract.Model {

    BusinessCardVideoAddHttp mBusinessCardVideoAddHttp = new BusinessCardVideoAddHttp();

    /**
     * The values below are saved by getCardVideo and read later, when the credentials arrive and
     * when the upload succeeds.
     */
    private String defaultTitle;
    private int shop_id;
    private int card_id;
    private String mStringPath;

    @Override
    public void getCardVideo(int shop_id, int card_id, String defaultTitle, String mStringPath) {
        this.shop_id = shop_id;
        this.card_id = card_id;
        this.defaultTitle = defaultTitle;
        this.mStringPath = mStringPath;
        mBusinessCardVideoAddHttp.setOnCallbackListener(this);
        mBusinessCardVideoAddHttp.getCardOssAuth(getView(), this, shop_id, defaultTitle);
    }

    /**
     * Called from the upload success callback; it sends the same auth bean, now holding title and
     * path, along with the shop and card ids.
     */
    public void getCardVideoAdd(int card_id, int shop_id, MediasUploadBean.AuthBean auth) {
        mBusinessCardVideoAddHttp.setOnCallbackListener(this);
        mBusinessCardVideoAddHttp.getCardMediaAddData(getView(), this, auth, shop_id, card_id);
    }

    @Override
    public void setCardOssAuth(MediasUploadBean data) {
        // Adds the stored title and file path to the server auth and sets the cover to an empty
        // string before uploading.
        MediasUploadBean.AuthBean authBean = data.getAuth();
        authBean.setTitle(defaultTitle);
        authBean.setPath(mStringPath);
        authBean.setCover("");
        uploadToAliOSS(authBean);
    }


    @Override
    public void setCardMediaAddData() {
        getView().setCardMediaAddData();
    }

    /**
     * 上传到阿里云OSS
     *
     * @param authBean
     */
    private void uploadToAliOSS(MediasUploadBean.AuthBean authBean) {
        // Each call builds a new uploader that carries just this one file.
        final VODUploadClient uploader = new VODUploadClientImpl(BaseApplication.getInstance());
        //设置上传片大小
        uploader.setPartSize(2 * 1024 * 1024L);
        VODUploadCallback callback = new VODUploadCallback() {

            //上传完成回调
            @Override
            public void onUploadSucceed(final UploadFileInfo info) {
                System.out.println("【==== 阿里云文件上传 onUploadSucceed ====】" + new Gson().toJson(info));
                Handler handler1 = new Handler(Looper.getMainLooper());
                handler1.post(new Runnable() {
                    @Override
                    public void run() {
                        // The progress view closes with true. card_id and shop_id are read from
                        // the fields when this runnable runs.
                        getView().hideProgressView(true);
                        getCardVideoAdd(card_id, shop_id, authBean);
                    }
                });
            }

            //上传失败回调
            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the progress view closes with false, and the media is not
                        // registered with the server.
                        getView().hideProgressView(false);
                    }
                });
                System.out.println("【==== 阿里云文件上传 onUploadFailed ====】" + code + ": " + message);
            }

            //开始上传回调
            @Override
            public void onUploadStarted(final UploadFileInfo info) {
                System.out.println("【==== 阿里云文件上传 onUploadStarted ====】" + new Gson().toJson(info));
                //设置 uploadauth 和上传地址
                uploader.setUploadAuthAndAddress(info, authBean.getUploadAuth(), authBean.getUploadAddress());
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        getView().showProgressView();
                    }
                });
            }

            // 上传进度回调
            @Override
            public void onUploadProgress(UploadFileInfo info, final long uploadedSize, final long totalSize) {
                System.out.println("【==== 阿里云文件上传 onUploadProgress ====】" + uploadedSize + "/" + totalSize);
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The percent is computed in long arithmetic, multiplying before dividing
                        // so it stays whole. For example, 1,048,576 of 4,194,304 gives 104,857,600
                        // / 4,194,304 = 25.
                        getView().setProgressView((int) (uploadedSize * 100 / totalSize));
                    }
                });

            }

            // 上传文件开始重试回调
            @Override
            public void onUploadRetry(String code, String message) {
                // Only logged; the view is not updated on retry.
                System.out.println("【==== 阿里云文件上传 onUploadRetry ====】" + code + ": " + message);

            }

            //上传凭证过期的回调
            @Override
            public void onUploadTokenExpired() {
                // Only logged; no new credentials are requested.
                System.out.println("【==== 阿里云文件上传 onUploadTokenExpired ====】");
            }

            //上传重试恢复回调
            @Override
            public void onUploadRetryResume() {
                System.out.println("【==== 阿里云文件上传 onUploadRetryResume ====】");
            }
        };
        // The callback is attached by init before the file is added and the upload started.
        uploader.init(callback);
        uploader.addFile(authBean.getPath(), null);
        uploader.start();
    }

}
