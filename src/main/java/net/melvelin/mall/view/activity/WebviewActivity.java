/*
 * Shows either a web page or a message body in a WebView and bridges it with the app. initView
 * reads the title, url and article id from the intent and configures the WebView. When a messageId
 * extra is present, it also fetches that message and loads its HTML. Each time a page starts on
 * the same host as url, the saved user id and token are written into the page's localStorage as
 * userInfo, and each finished page has its h5CallbackShopInfo function called with the intent's
 * shopId. Pages call back through the "app" object, and the back key walks the WebView history
 * before leaving.
 */
package net.melvelin.mall.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseApplication;
import com.common.base.BaseResponse;
import com.common.utils.PreferencesUtils;
import com.common.utils.ToastUtil;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import net.melvelin.mall.R;
import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.base.BaseCommonActivity;
import net.melvelin.mall.model.bean.MessageInfoBean;
import net.melvelin.mall.view.dialog.LoadingDialog;

public class WebviewActivity extends BaseCommonActivity{
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.web_view)
    WebView webView;
    /**
     * Created the first time showProgress runs and reused for later calls.
     */
    LoadingDialog dialog;

    @BindView(R.id.txt_right)
    TextView txt_right;
    /**
     * Empty unless the intent carries a title; a loaded message later replaces the shown title.
     */
    private String title ="";
    /**
     * Used when the intent has no url extra; it is also the host that userInfo is limited to.
     */
    private String url = "http://h5-vendor-dev.example/index.html";

    private String articleId = "";

    /**
     * Opens the screen without an article id, so articleId stays empty.
     */
    public static void startActivity(Context mContext, String title, String url) {
        Intent intent = new Intent(mContext, WebviewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        mContext.startActivity(intent);
    }

    /**
     * Same as the overload above, but also passes articleId.
     */
    public static void startActivity(Context mContext, String title, String url, String articleId) {
        Intent intent = new Intent(mContext, WebviewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("articleId", articleId);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The try covers only reading the extras and styling the header; initWebview and the
        // message request still run if it fails.
        try{
            if (getIntent() != null && getIntent().hasExtra("url")){
                url = getIntent().getStringExtra("url");
            }
            if (getIntent() != null && getIntent().hasExtra("title")){
                title = getIntent().getStringExtra("title");
            }
            if(getIntent() != null && getIntent().hasExtra("articleId")){
                articleId = getIntent().getStringExtra("articleId");
            }
            mTxtTitle.setText(title);
            txt_right.setTextColor(getResources().getColor(R.color.color_333333));

        }catch (Exception e){
            e.printStackTrace();
        }
        initWebview();
        // The response arrives later on the main thread and loads the message HTML over whatever
        // url has loaded.
        if (getIntent().hasExtra("messageId")) {
            requestMessageDetail();
        }
    }

    private void initWebview(){
        WebViewClient client = new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // 用户信息只发给打开的页面所在的站点，链接去往的别家站点拿不到
                if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(WebviewActivity.this.url).getHost())) {
                    return;
                }
                //发送客户端用户信息
                Map<String, String> map = new HashMap<>();
                // Both values are read from preferences at each page start, so a new login shows
                // up on the next page load.
                map.put("userId", PreferencesUtils.getString(WebviewActivity.this,"user_id"));
                map.put("token", PreferencesUtils.getString(WebviewActivity.this,"token"));
                // Gives an object such as {"userId":"12","token":"ab"}, which is embedded inside
                // single quotes in the script below.
                String jsonMap = new Gson().toJson(map);

                // evaluateJavascript is available from KITKAT; older versions run the script
                // through a javascript: URL and then reload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    String js = "window.localStorage.setItem('userInfo','"+jsonMap+"');";
                    webView.evaluateJavascript(js, null);
                }else{
                    String js = "javascript:(function({window.localStorage.setItem('userInfo','"+jsonMap+"')})()";
                    webView.loadUrl(js);
                    webView.reload();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for every finished load, including reloads, so the page gets the shop id
                // each time.
                super.onPageFinished(view,url);
                //回传店铺ID
                callH5("h5CallbackShopInfo");
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation stays inside this WebView instead of going to another app;
                // returning true marks the load as handled here.
                view.loadUrl(url);
                return true;
            }
        };

        // Only passes progress on to the base class; no loading state is shown from here.
        WebChromeClient chromeClient = new WebChromeClient(){

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        };

        webView.setWebViewClient(client);
        webView.setWebChromeClient(chromeClient);
        //禁止越界滚动
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setHorizontalScrollBarEnabled(false);//水平
        webView.setVerticalScrollBarEnabled(false);//垂直
        // Exposes AndroidtoJs to page scripts as window.app; only its @JavascriptInterface methods
        // can be called.
        webView.addJavascriptInterface(new AndroidtoJs(), "app");//原生

        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage must be on for the userInfo script and the h5 callbacks to
        // work.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");

        // Later calls override earlier ones, because each setter keeps only its last value. The
        // cache mode ends as LOAD_NO_CACHE, the app cache ends disabled and the layout algorithm
        // ends as SINGLE_COLUMN.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        // A webcache folder under the app's private files directory serves as both the geolocation
        // and the app cache path.
        String cacheDir = this.getFilesDir().getAbsolutePath()+"/webcache/";
        webSettings.setGeolocationDatabasePath(cacheDir);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath(cacheDir);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        // Keeps page text at 100% regardless of the system font scale.
        webSettings.setTextZoom(100);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setSaveFormData(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setAppCacheEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets a secure page load some insecure content, such as images, on
            // LOLLIPOP and later.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override
    protected void initData() {
        // Loads url, which is either the intent's value or the default.
        webView.loadUrl(url);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_message_info;
    }

    @Override
    public void showProgress() {
        // The dialog is built once and reused; showProgress keeps no count, so a single
        // hideProgress closes it however many shows came before.
        if (dialog == null){
            dialog = new LoadingDialog.Builder(this)
                    .setCancelable(false)
                    .setCancelOutside(false)
                    .create();
            dialog.show();
        }else{
            dialog.show();
        }

    }

    @Override
    public void hideProgress() {
        // Does nothing when no dialog exists or it is already hidden.
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    private void requestMessageDetail() {
        showProgress();
        // Requests on an io thread and delivers on the main thread, so the callbacks can touch the
        // views.
        RetrofitClient.getService().getMessageInfo(getIntent().getStringExtra("messageId"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<MessageInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(BaseResponse<MessageInfoBean> baseResponse) {
                        hideProgress();
                        // Status 1 means success; any other status shows the server's errorMsg and
                        // closes the screen.
                        if(baseResponse.getStatus() == 1){
                            // A null anywhere along the data chain lands in the catch, which shows
                            // a read error and closes.
                            try {
                                mTxtTitle.setText(baseResponse.getData().getMessage().getBody().getTitle());
                                webView.loadDataWithBaseURL(null, baseResponse.getData().getMessage().getBody().getData(), "text/html", "utf-8", null);
                            }catch (Exception e){
                                ToastUtil.showShort(BaseApplication.getInstance(), "读取错误");
                                finish();
                                e.printStackTrace();
                            }

                        }else{
                            ToastUtil.showShort(BaseApplication.getInstance(), baseResponse.getErrorMsg());
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any request or parsing failure shows a read error and closes the screen.
                        ToastUtil.showShort(BaseApplication.getInstance(), "读取错误");
                        finish();
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 改写物理返回键的逻辑
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();// 返回前一个页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.img_back})
    public void onViewClicked() {
        finish();
    }

    private void callH5(String methodName){
        Map<String, Object> map = new HashMap<>();
        // shopId is 0 when the intent has none. With 15 the page receives
        // h5CallbackShopInfo({"shopId":15}).
        map.put("shopId", getIntent().getIntExtra("shopId", 0));
        /*返回店铺ID*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The value returned by the script is only logged.
            webView.evaluateJavascript(methodName+"("+new Gson().toJson(map)+")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    Log.v("wztest","callH5 onReceiveValue="+value);
                }
            });
        }else{
            Log.v("wztest","callH5 method2="+methodName+" map="+new Gson().toJson(map));
            // Older versions run the call through a javascript: URL followed by a reload, as
            // onPageStarted does.
            webView.loadUrl("javascript:"+methodName+"("+new Gson().toJson(map)+")");
            webView.reload();
        }

    }

    /**
     * js调用原生工具类
     */
    public class AndroidtoJs {
        public AndroidtoJs() {
        }


        /**
         * Shows a fixed toast when the page calls app.ymAppWebClick with no argument.
         */
        @JavascriptInterface
        public void ymAppWebClick() {
            // 桥接方法在 WebView 的后台线程上调用，提示回到主线程
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showShort(WebviewActivity.this,"原生弹窗");
                }
            });
        }

        /**
         * js 通信接口
         */
        @JavascriptInterface
        public void ymAppWebClick(String s) {
            // The raw message is logged on the bridge thread before the UI work is posted.
            Log.v("wztest",s);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showShort(WebviewActivity.this,"原生弹窗带参数："+s);
                    // A message containing h5CallbackShopInfo makes the app send the shop id
                    // again, the same call onPageFinished makes; other messages only show the
                    // toast.
                    if(s.contains("h5CallbackShopInfo")){
                        //回传店铺ID
                        callH5("h5CallbackShopInfo");
                    }
                }
            });
        }
    }
}
