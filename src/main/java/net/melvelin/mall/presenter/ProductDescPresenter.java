/*
 * Drives the product description screen. Each get method stores any context its reply will need in
 * a field, registers this presenter as the callback on one shared ProductDescHttp, and sends a
 * request. The matching set method then forwards the reply to the view together with that stored
 * context. Video upload is a chain: getUpdateVideoData asks for upload credentials, setOssAuth
 * adds the stored title and path, uploadToAliOSS sends the file through the VOD SDK, and on
 * success getAddData registers the media against mProductId. Fields such as isUse, position and
 * imageSelectType hold only the latest call's value.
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

import java.util.List;

import net.melvelin.mall.contract.IProductDescContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.MediasUploadBean;
import net.melvelin.mall.model.bean.ProductDescMediaBean;
import net.melvelin.mall.model.bean.ProductDetailBean;
import net.melvelin.mall.model.bean.ShopBindProBean;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.model.bean.UploadImageBean;
import net.melvelin.mall.model.http.ProductDescHttp;

import okhttp3.MultipartBody;

public class ProductDescPresenter extends IProductDescContract.Presenter implements IProductDescContract.Model {
    ProductDescHttp mProductDescHttp = new ProductDescHttp();
    /**
     * Image type from the latest uploadImage call, handed back unchanged in setImgUrlData so the
     * view receives the same type it asked with.
     */
    private int imageSelectType = 0;
    /**
     * Product the uploaded video is registered to in getAddData; only getUpdateVideoData sets it.
     */
    private String mProductId = "0";
    /**
     * Title and local path of the video being uploaded, held between getUpdateVideoData and
     * setOssAuth, which copies them onto the returned auth bean.
     */
    private String title;
    private String path;
    /**
     * Flag from the latest getConfirmData or getUpdateVideoData call, returned to the view by
     * setUpDateDescData and setAddSuccess.
     */
    private boolean isUse = false;
    /**
     * List position of the media being deleted, passed to the view by setProMediaDeleteData after
     * the reply.
     */
    private int position = 0;


    @Override
    public void uploadImage(List<MultipartBody.Part> partList, int imageType) {
        imageSelectType = imageType;
        mProductDescHttp.setOnCallbackListener(this);
        mProductDescHttp.uploadImage(getView(), this, partList);
    }

    @Override
    public void getConfirmData(String productId, String formatName, boolean isUse) {
        // A null or empty formatName stops here with a short toast and sends no request, so
        // setUpDateDescData is not reached for this call.
        if (TextUtils.isEmpty(formatName)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请上传商品图文描述");
            return;
        }
        // Stored only after the check passes, so a rejected call leaves the previous flag in
        // place.
        this.isUse = isUse;
        mProductDescHttp.setOnCallbackListener(this);
        mProductDescHttp.getConfirmData(getView(), this, productId, formatName);
    }

    @Override
    public void getProDetailData(String productId) {
        mProductDescHttp.setOnCallbackListener(this);
        mProductDescHttp.getProDetailData(getView(), this, productId);
    }

    @Override
    public void getOfflineData(String productId, int status) {
        mProductDescHttp.setOnCallbackListener(this);
        mProductDescHttp.getOfflineData(getView(), this, productId, status);
    }

    @Override
    public void getShopManageData() {
        mProductDescHttp.setOnCallbackListener(this);
        // Asks for the first page of ten shops; setShopManageData only needs to know whether
        // exactly one comes back.
        mProductDescHttp.getShopManageData(getView(), this, 0, 10);
    }

    @Override
    public void getBindProData(int status, String productId) {
        mProductDescHttp.setOnCallbackListener(this);
        mProductDescHttp.getBindProData(getView(), this, status, productId);
    }

    @Override
    public void getUpdateVideoData(String title, String path, String productId, boolean isUse) {
        this.mProductId = productId;
        this.title = title;
        this.path = path;
        this.isUse = isUse;
        mProductDescHttp.setOnCallbackListener(this);
        // Only the title goes into the credentials request; path and productId wait in fields
        // until setOssAuth and getAddData read them.
        mProductDescHttp.getOssAuth(getView(), this, this.title);
    }

    @Override
    public void getProVideoData(String productId) {
        mProductDescHttp.setOnCallbackListener(this);
        mProductDescHttp.getProVideoData(getView(), this, productId);
    }

    @Override
    public void getProMediaDeleteData(int id, int position) {
        this.position = position;
        mProductDescHttp.setOnCallbackListener(this);
        mProductDescHttp.getProMediaDeleteData(getView(), this, id);
    }

    @Override
    public void setImgUrlData(UploadImageBean uploadImageBean) {
        getView().setImageUrl(uploadImageBean.getImages(), imageSelectType);
    }

    @Override
    public void setUpDateDescData(CommonBean commonBean) {
        getView().setUpDateDescData(commonBean, isUse);
    }

    @Override
    public void setProDetailData(ProductDetailBean bean) {
        getView().setProDetailData(bean.getProduct());
    }

    @Override
    public void setOfflineData(CommonBean commonBean) {
        getView().setOfflineData(commonBean);
    }

    @Override
    public void setShopManageData(ShopManageBean shopManageBean) {
        List<ShopManageBean.ListBean> listBeans = shopManageBean.getListBeans();
        // Only a single shop can be used directly
        if (listBeans.size() == 1) {
            // Example: a list holding one shop with id 7 gives setShopUse(true, 7); zero shops or
            // two shops give setShopUse(false, 0).
            getView().setShopUse(true, listBeans.get(0).getShopId());
        } else {
            getView().setShopUse(false, 0);
        }
    }

    @Override
    public void setBindProData(ShopBindProBean shopBindProBean) {
        getView().setBindProData(shopBindProBean);
    }

    @Override
    public void setOssAuth(MediasUploadBean mediasUploadBean) {
        MediasUploadBean.AuthBean authBean = mediasUploadBean.getAuth();
        // The credentials bean is completed with the stored title and path and an empty cover. The
        // same bean is later passed to getMediaAddData.
        authBean.setTitle(title);
        authBean.setPath(path);
        authBean.setCover("");
        uploadToAliOSS(authBean);
    }

    @Override
    public void setAddSuccess() {
        getView().setAddSuccess(isUse);
    }

    @Override
    public void getProVideoData(ProductDescMediaBean productDescMediaBean) {
        getView().setProVideoData(productDescMediaBean.getMedias());
    }

    @Override
    public void setProMediaDeleteData(CommonBean bean) {
        // The reply body is not read; only the stored position is passed on.
        getView().setProMediaDeleteSuccess(position);
    }

    // Uploads the file to Aliyun VOD, then registers the media for the product
    private void uploadToAliOSS(final MediasUploadBean.AuthBean authBean) {
        // A new client is built for each upload, and the callbacks below capture both it and
        // authBean, so each upload uses its own credentials.
        final VODUploadClient vodUploadClient = new VODUploadClientImpl(BaseApplication.getInstance());
        // Parts of 2 * 1024 * 1024 = 2,097,152 bytes, so a 5 MB file (5,242,880 bytes) goes up in
        // three parts.
        vodUploadClient.setPartSize(2 * 1024 * 1024);
        vodUploadClient.init(new VODUploadCallback() {
            @Override
            public void onUploadSucceed(UploadFileInfo uploadFileInfo) {
                System.out.println("【==== 阿里云文件上传 onUploadSucceed ====】" + new Gson().toJson(uploadFileInfo));
                // View calls from SDK callbacks are posted to the main looper so they run on the
                // UI thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        getView().hideProgressView(true);
                        // The progress view is hidden first, then the media is registered for the
                        // product; setAddSuccess later reports the outcome to the view.
                        getAddData(authBean);
                    }
                });
            }

            @Override
            public void onUploadFailed(UploadFileInfo uploadFileInfo, String s, String s1) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // false tells the view the upload did not succeed, and no media
                        // registration follows.
                        getView().hideProgressView(false);
                    }
                });
                System.out.println("【==== 阿里云文件上传 onUploadFailed ====】" + s + ": " + s1);
            }

            @Override
            public void onUploadProgress(final UploadFileInfo uploadFileInfo, final long uploadedSize, final long totalSize) {
                System.out.println("【==== 阿里云文件上传 onUploadProgress ====】" + uploadedSize + "/" + totalSize);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The long product is computed before the division. For example, 3,145,728
                        // of 4,194,304 bytes gives 314,572,800 / 4,194,304 = 75 percent.
                        getView().setProgressView((int) (uploadedSize * 100 / totalSize));
                    }
                });
            }

            @Override
            public void onUploadTokenExpired() {
                System.out.println("【==== 阿里云文件上传 onUploadTokenExpired ====】");
            }

            @Override
            public void onUploadRetry(String s, String s1) {
                System.out.println("【==== 阿里云文件上传 onUploadRetry ====】" + s + ": " + s1);
            }

            @Override
            public void onUploadRetryResume() {
                System.out.println("【==== 阿里云文件上传 onUploadRetryResume ====】");
            }

            @Override
            public void onUploadStarted(UploadFileInfo uploadFileInfo) {
                System.out.println("【==== 阿里云文件上传 onUploadStarted ====】" + new Gson().toJson(uploadFileInfo));
                // The upload auth and address from the credentials reply are attached to the file
                // as it starts.
                vodUploadClient.setUploadAuthAndAddress(uploadFileInfo, authBean.getUploadAuth(), authBean.getUploadAddress());
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        getView().showProgressView();
                    }
                });
            }
        });
        // Queues the local file from the stored path with no extra metadata; start() begins the
        // upload, and the callbacks above drive the rest.
        vodUploadClient.addFile(authBean.getPath(), null);
        vodUploadClient.start();
    }


    /**
     * Also reached from the upload success callback; it uses the mProductId stored by the last
     * getUpdateVideoData call.
     */
    public void getAddData(MediasUploadBean.AuthBean authBean) {
        mProductDescHttp.setOnCallbackListener(this);
        mProductDescHttp.getMediaAddData(getView(), this, authBean, mProductId);
    }
}
