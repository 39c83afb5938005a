/*
 * Sends content to the WeChat client through its OpenSDK: images, mini-program cards, web-page
 * links and payment requests. Each sender builds its own IWXAPI from the app id in AppConfig and
 * registers it. If the client is not installed, it shows a short toast and stops. No handle or
 * other state is kept between calls. The two bitmapAnd methods download a thumbnail on a new
 * thread, shrink it with compressImage, and post the share back onto the UI thread.
 * buildTransaction gives the image and mini-program requests a transaction string based on the
 * current time.
 */
package net.melvelin.mall.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.common.base.AppConfig;
import com.common.base.BaseActivity;
import com.common.utils.BitmapUtil;
import com.common.utils.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class ShareUtils {
    /**
     * 分享图片
     *
     * @param baseActivity
     * @param scene        聊天界面    WXSceneSession  好友圈：WXSceneTimeline
     * @param bitmap       要分享的图片
     */
    public static void WXShareImage(BaseActivity baseActivity, int scene, Bitmap bitmap) {
        // A new handle is created and registered with the configured app id on every call, so this
        // method needs no earlier setup.
        IWXAPI api = WXAPIFactory.createWXAPI(baseActivity, AppConfig.getWxAppID(baseActivity), true);
        api.registerApp(AppConfig.getWxAppID(baseActivity));
        if (!api.isWXAppInstalled()) {
            // Without an installed client nothing is sent, and the caller learns of it only
            // through this toast.
            ToastUtil.show(baseActivity, "请先安装微信客户端并登录", Toast.LENGTH_SHORT);
            return;
        }
        WXImageObject wxImageObject = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = wxImageObject;
        // The 150x150 thumbnail must be made before the source is recycled on the next line, and
        // the aspect ratio is not kept. Once the share goes ahead, the caller's bitmap can no
        // longer be used.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        bitmap.recycle();
        msg.thumbData = BitmapUtil.bitmapToByte(thumbBmp);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Yields "img" followed by the current time in milliseconds, giving each request its own
        // transaction tag.
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = scene;
        req.userOpenId = AppConfig.getWxAppID(baseActivity);
        api.sendReq(req);
    }

    /**
     * 分享小程序
     *
     * @param scene         聊天界面    WXSceneSession  好友圈：WXSceneTimeline
     * @param webpageUrl    兼容低版本的网页链接
     * @param title         标题
     * @param description   描述
     * @param bitmap        缩略图
     * @param path          小程序页面路径
     * @param userName      小程序原始id
     * @param miniprogramType 正式版:0，测试版:1，体验版:2
     */
    public static void WXShareMini(BaseActivity baseActivity, int scene, String title, String description, String webpageUrl, Bitmap bitmap, String path, String userName, int miniprogramType) {
        IWXAPI api = WXAPIFactory.createWXAPI(baseActivity, AppConfig.getWxAppID(baseActivity), true);
        api.registerApp(AppConfig.getWxAppID(baseActivity));
        if (!api.isWXAppInstalled()) {
            ToastUtil.show(baseActivity, "请先安装微信客户端并登录", Toast.LENGTH_SHORT);
            return;
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = webpageUrl;// 兼容低版本的网页链接
        miniProgramObj.miniprogramType = miniprogramType;
        miniProgramObj.userName = userName;     // 小程序原始id
        miniProgramObj.path = path;            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;              // 小程序消息title
        msg.description = description;               // 小程序消息desc
        msg.setThumbImage(bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * Shares a web page link whose thumbnail is already encoded as bytes and is passed on
     * unscaled. index picks the target: 1 means the chat scene and any other value the timeline.
     */
    public static void WXShareLive(Activity activity, String webpageUrl, String title, String description,
                                   String path, byte[] bitmap, int index) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, AppConfig.getWxAppID(activity), true);
        api.registerApp(AppConfig.getWxAppID(activity));
        if (!api.isWXAppInstalled()) {
            ToastUtil.show(activity, "请先安装微信客户端并登录", Toast.LENGTH_SHORT);
            return;
        }

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        msg.thumbData = bitmap;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // Example: index 1 gives WXSceneSession; 0, 2 or any other value gives WXSceneTimeline.
        req.scene = index == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline; //朋友圈

        api.sendReq(req);
    }

    /**
     * 分享网页
     *
     * @param webpageUrl  网页链接
     * @param title       标题
     * @param description 描述
     * @param bitmap      缩略图
     * @param scene       聊天界面：WXSceneSession  好友圈：WXSceneTimeline
     */
    public static void WXSharePage(Activity activity, String webpageUrl, String title, String description, Bitmap bitmap, int scene) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, AppConfig.getWxAppID(activity), true);
        api.registerApp(AppConfig.getWxAppID(activity));
        if (!api.isWXAppInstalled()) {
            ToastUtil.show(activity, "请先安装微信客户端并登录", Toast.LENGTH_SHORT);
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        msg.setThumbImage(bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = scene; //朋友圈：WXSceneTimeline
        api.sendReq(req);
    }

    /**
     * Downloads the image at imgeUrl on a new thread and then shares the page with it as the
     * thumbnail. A bad URL, a network error, a non-200 status or an undecodable image ends without
     * sharing, at most printing a stack trace, so the caller gets no callback and no toast.
     */
    public static void bitmapAndWXSharePage(Activity activity, String webpageUrl, String title, String description, String imgeUrl, int scene) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                HttpURLConnection conn = null;
                InputStream is = null;
                try {
                    URL url = new URL(imgeUrl);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    // Only an HTTP 200 response is decoded; any other status skips the share
                    // without a message.
                    if (200 == conn.getResponseCode()) {
                        is = conn.getInputStream();
                        bitmap = BitmapFactory.decodeStream(is);
                        if (bitmap == null) {
                            // Returning here still runs the finally block, so the stream and
                            // connection are released.
                            return;
                        }
                        // A separate local copy lets the UI-thread runnable capture the bitmap,
                        // since bitmap itself is assigned twice above and so cannot be captured.
                        Bitmap finalBitmap = bitmap;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Compression to about 100 KB, in steps of 10 quality points, runs
                                // on the UI thread right before the share.
                                WXSharePage(activity, webpageUrl, title, description, compressImage(finalBitmap, 100, 10), scene);
                            }
                        });
                        is.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    release(is, conn);
                }
            }
        }).start();
    }

    /**
     * Closes the image stream and the connection of a download, whether or not it succeeded.
     */
    private static void release(InputStream is, HttpURLConnection conn) {
        if (is != null) {
            try {
                is.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (conn != null) {
            // disconnect is still reached if close threw, because that exception is caught above.
            conn.disconnect();
        }
    }

    /**
     * Same download-then-share flow as bitmapAndWXSharePage, ending in WXShareMini with the
     * compressed image as the thumbnail.
     */
    public static void bitmapAndWXShareMini(BaseActivity activity, int scene, String title, String description, String webpageUrl,
                                            String imgeUrl, String path, String userName, int miniprogramType) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                HttpURLConnection conn = null;
                InputStream is = null;
                try {
                    URL url = new URL(imgeUrl);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    if (200 == conn.getResponseCode()) {
                        is = conn.getInputStream();
                        bitmap = BitmapFactory.decodeStream(is);
                        if (bitmap == null) {
                            return;
                        }
                        Bitmap finalBitmap = bitmap;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                WXShareMini(activity, scene, title, description, webpageUrl, compressImage(finalBitmap, 100, 10), path, userName, miniprogramType);
                            }
                        });
                        is.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    release(is, conn);
                }
            }
        }).start();
    }

    /**
     * Re-encodes the image as JPEG at falling quality until it fits maxSize kilobytes. It then
     * decodes the result as RGB_565, which stores 2 bytes per pixel and no alpha, and keeps the
     * dimensions. simpleSize must be positive, or the loop may never end.
     */
    public static Bitmap compressImage(Bitmap image, int maxSize, int simpleSize) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // Size is compared in whole kilobytes, so 102399 bytes counts as 99 and passes a limit of
        // 100. With a step of 10 the qualities tried are 100, 100, 90, ..., 10, 0. After quality
        // 0, options becomes -10 and the loop stops even if the data is still too large.
        while (baos.toByteArray().length / 1024 > maxSize && options >= 0) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= simpleSize;
        }

        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeStream(isBm, null, newOpts);
    }

    /**
     * A null type gives only the millisecond timestamp; otherwise the type comes first, e.g.
     * "miniProgram" followed by the millis.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Starts a payment with parameters taken from payMap by the exact keys below, including the
     * mixed-case "packageValue". A missing key leaves that request field null.
     */
    public static void WXPay(BaseActivity activityFileName, Map<String, String> payMap) {
        IWXAPI api = WXAPIFactory.createWXAPI(activityFileName, AppConfig.getWxAppID(activityFileName));
        api.registerApp(AppConfig.getWxAppID(activityFileName));
        if (!api.isWXAppInstalled()) {
            ToastUtil.showShort(activityFileName, "请先安装微信客户端并登录");
            return;
        }
        PayReq request = new PayReq();
        request.appId = payMap.get("appid");
        request.prepayId = payMap.get("prepayid");
        request.partnerId = payMap.get("partnerid");
        request.packageValue = payMap.get("packageValue");
        request.timeStamp = payMap.get("timestamp");
        request.nonceStr = payMap.get("noncestr");
        request.sign = payMap.get("sign");
        api.sendReq(request);
    }
}
