/*
 * Shows one market event's detail page in one of two modes, chosen by the shop_id extra: -1 means
 * a joinable event with a join button, and any other value means share mode, which also loads
 * coupons and products and turns the button into a share action. initView reads the extras and
 * wires the two lists, initData asks the presenter for data, and the presenter answers through the
 * set* callbacks. The isRefresh flag splits setMarketDetail into a full first render and a partial
 * refresh. It turns false only when a join countdown starts; a Handler then ticks once a minute
 * and refetches when the countdown runs out.
 */
package net.melvelin.mall.view.activity;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.common.utils.ToastUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.MarketCouponAdapter;
import net.melvelin.mall.adapter.MarketProductAdapter;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IMarketDetailContract;
import net.melvelin.mall.model.bean.MarketCouponDetailBean;
import net.melvelin.mall.model.bean.MarketDetailBean;
import net.melvelin.mall.model.bean.SaleProductBean;
import net.melvelin.mall.presenter.MarketDetailPresenter;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.utils.GlideImageNormalLoader;
import net.melvelin.mall.view.dialog.TipDialog;

@CreatePresenterAnnotation(MarketDetailPresenter.class)
public class MarketDetailActivity extends CommonMvpActivity<IMarketDetailContract.View, IMarketDetailContract.Presenter> implements IMarketDetailContract.View, MarketProductAdapter.OnHandlerListener {

    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_deadline_time)
    TextView mTxtDeadlineTime;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.txt_market_title)
    TextView mTxtMarketTitle;
    @BindView(R.id.txt_market_status)
    TextView mTxtMarketStatus;
    @BindView(R.id.txt_market_desc)
    TextView mTxtMarketDesc;
    @BindView(R.id.txt_market_time)
    TextView mTxtMarketTime;
    @BindView(R.id.txt_market_address)
    TextView mTxtMarketAddress;
    @BindView(R.id.ll_market_address)
    LinearLayout mLlMarketAddress;
    @BindView(R.id.txt_detail_tip)
    TextView mTxtDetailTip;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.mBtnSubmit)
    Button mMBtnSubmit;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.recyclerView2)
    RecyclerView mRecyclerView2;
    MarketCouponAdapter mMarketCouponAdapter;
    /**
     * Backing lists handed to the adapters at construction; later data arrives through setNewData.
     */
    List<MarketCouponDetailBean.ItemsBean> couponBeans = new ArrayList<>();
    MarketProductAdapter productAdapter;
    List<SaleProductBean.ListBean> beans = new ArrayList<>();
    /**
     * Event id from the intent, 0 when the extra is absent; it is sent with every presenter
     * request and with the event share.
     */
    private int event_id = 0;
    //-1时为可报名加入的活动，否则为分享活动
    private int shop_id = -1;
    //1表示可加入
    private int canJoin = 0;
    /**
     * Handler and runnable stay null until initThread starts the join countdown; onDestroy and the
     * refresh branch test runnable for null before touching handler.
     */
    private Handler handler;
    private Runnable runnable;
    /**
     * True until the countdown starts. It is passed to getMarketDetail and picks the branch of
     * setMarketDetail, so in share mode or with no deadline every refetch repeats the full first
     * render.
     */
    private boolean isRefresh = true;
    /**
     * Remaining join time in milliseconds, copied from the server value and lowered by 60,000 on
     * each tick.
     */
    long deadline = 0;

    @Override
    protected void initView(Bundle parm) {
        // Configured here so the settings are in place when setMarketDetail later loads the event
        // HTML into it.
        initWebview(mWebView);
        event_id = getIntent().getIntExtra("event_id", 0);
        // The default of -1 matches the field default, so a missing extra selects the joinable
        // mode.
        shop_id = getIntent().getIntExtra("shop_id", -1);
        mMarketCouponAdapter = new MarketCouponAdapter(R.layout.item_list_market_cunpon, couponBeans);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mMarketCouponAdapter);
        // Coupon rows report their id here, and it goes to the share dialog as a string.
        mMarketCouponAdapter.setOnHandlerListener(new MarketCouponAdapter.OnHandlerListener() {
            @Override
            public void onShare(int coupon_id) {
                DialogUtils.showShareDialog(MarketDetailActivity.this, 0, 10, coupon_id + "", true);
            }
        });
        // Product rows call back into onShare below through this activity's listener
        // implementation.
        productAdapter = new MarketProductAdapter(R.layout.item_list_market_product, beans, false);
        productAdapter.setOnHandlerListener(this);
        mRecyclerView2.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView2.setAdapter(productAdapter);
    }

    @Override
    protected void initData() {
        // On this first call isRefresh is true, so the reply takes the full-render branch of
        // setMarketDetail.
        getMvpPresenter().getMarketDetail(event_id, shop_id, isRefresh);
        // Coupons and products are requested only in share mode; the joinable mode requests the
        // detail alone.
        if (shop_id != -1) {
            //获取优惠券数据
            getMvpPresenter().getCouponDetail(event_id, shop_id);
            //获取商品数据
            getMvpPresenter().getProductDetail(event_id, shop_id);
        }
    }

    /**
     * Starts the minute countdown. It sets isRefresh to false first, so every later
     * getMarketDetail reply takes the refresh branch. It then posts a runnable that shows the
     * remaining time and reposts itself every 60 s until deadline reaches zero or below; at that
     * point it stops and refetches.
     */
    private void initThread() {
        isRefresh = false;
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // A deadline already at or under zero on the first run refetches at once without
                // showing any time, and the runnable is not posted again.
                if (deadline <= 0) {
                    handler.removeCallbacks(this);
                    //取消倒计时，重新请求页面数据，更新按钮
                    getMvpPresenter().getMarketDetail(event_id, shop_id, isRefresh);
                } else {
                    // The next tick is scheduled and the current count shown before it is
                    // lowered. Example: 90,000 ms shows "0 天 0 小时 1 分" at once, shows 30,000 ms
                    // at 60 s, and triggers a refetch at 120 s.
                    handler.postDelayed(this, 60 * 1000);
                    mTxtDeadlineTime.setVisibility(deadline > 0 ? View.VISIBLE : View.GONE);
                    mTxtDeadlineTime.setText("报名倒计时：" + formatDuring(deadline));
                    deadline = deadline - (60 * 1000);
                }
            }
        };
        // post runs the first tick at once rather than after a minute.
        handler.post(runnable);
    }

    @Override
    public void setMarketDetail(MarketDetailBean.DetailBean data) {
        MarketDetailBean.DetailBean.EventBean bean = data.getEvent();
        if (isRefresh) {
            //第一次请求时
            setBannerData(bean.getCovers());
            //报名倒计时
            if (shop_id != -1) {
                // In share mode the deadline is shown once from the server value and never counted
                // down; in joinable mode the countdown's first tick writes this text instead.
                mTxtDeadlineTime.setVisibility(bean.getJoinDeadline() > 0 ? View.VISIBLE : View.GONE);
                mTxtDeadlineTime.setText("报名倒计时：" + formatDuring(bean.getJoinDeadline()));
            }
            mTxtTitle.setText(bean.getTitle());
            // The status line is visible only in joinable mode.
            mTxtMarketStatus.setVisibility(shop_id == -1 ? View.VISIBLE : View.GONE);
            mTxtMarketStatus.setText(bean.getStatusText());
            mTxtMarketTitle.setText(bean.getTitle());
            mTxtMarketDesc.setText(bean.getIntro());
            mTxtMarketTime.setText("活动时间：" + bean.getFormatTime());
            // The address row, the tip and the WebView are each hidden when their text is null or
            // empty, as TextUtils.isEmpty reports.
            mLlMarketAddress.setVisibility(TextUtils.isEmpty(bean.getAddress()) ? View.GONE : View.VISIBLE);
            mTxtMarketAddress.setText("地址：" + bean.getAddress());
            mTxtDetailTip.setVisibility(TextUtils.isEmpty(bean.getContent()) ? View.GONE : View.VISIBLE);
            mWebView.setVisibility(TextUtils.isEmpty(bean.getContent()) ? View.GONE : View.VISIBLE);
            mWebView.loadDataWithBaseURL(null, bean.getContent(), "text/html", "UTF-8", null);
            mMBtnSubmit.setText(data.getJoinStatusText());
            // canJoin is refreshed only in joinable mode, where it later gates the submit click;
            // share mode replaces the server's join text with a fixed share label and background.
            if (shop_id == -1) {
                canJoin = data.getCanJoin();
                mMBtnSubmit.setBackgroundResource(canJoin == 1 ? R.drawable.bg_227bff_5 : R.drawable.bg_c9c9c9_5);
            } else {
                mMBtnSubmit.setText("立即分享");
                mMBtnSubmit.setBackgroundResource(R.drawable.bg_f24c4c_5);
            }
            //如果加入有报名倒计时则开启
            if (bean.getJoinDeadline() != 0 && shop_id == -1) {
                // A negative server deadline also starts the countdown; the first tick then finds
                // it at or below zero and refetches at once.
                deadline = bean.getJoinDeadline();
                initThread();
            }
        } else {
            //第二次请求时，刷新数据
            //报名倒计时
            mTxtDeadlineTime.setVisibility(bean.getJoinDeadline() > 0 ? View.VISIBLE : View.GONE);
            mTxtDeadlineTime.setText("报名倒计时：" + formatDuring(bean.getJoinDeadline()));
            mTxtMarketStatus.setVisibility(shop_id == -1 ? View.VISIBLE : View.GONE);
            mTxtMarketStatus.setText(bean.getStatusText());
            mMBtnSubmit.setText(data.getJoinStatusText());
            if (shop_id == -1) {
                canJoin = data.getCanJoin();
                mMBtnSubmit.setBackgroundResource(canJoin == 1 ? R.drawable.bg_227bff_5 : R.drawable.bg_c9c9c9_5);
            }
            //报名倒计时结束则停止
            if (bean.getJoinDeadline() == 0 && runnable != null) {
                // A server deadline of 0 cancels any pending tick; a non-null runnable means
                // initThread also created handler.
                handler.removeCallbacks(runnable);
            }
        }
    }

    /**
     * 将毫秒格式化为“天 小时 分”
     *
     * @param mss 毫秒数
     * @return 格式化后的文本
     */
    public static String formatDuring(long mss) {
        // Whole days, hours and minutes by integer division, with seconds dropped. Example:
        // 93,780,000 ms gives 1 day of 86,400,000, then 2 hours of the 7,380,000 left, then 3
        // minutes of the 180,000 left, which yields "1 天 2 小时 3 分 ". The int products, at most
        // 86,400,000, stay in range.
        long days = mss / (1000 * 60 * 60 * 24);
        long hours = (mss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);
        return days + " 天 " + hours + " 小时 " + minutes + " 分 ";
    }

    @Override
    public void setMarketJoinSuccess() {
        ToastUtil.showShort(this, "加入成功！");
        // RESULT_OK tells the calling screen that a join happened. The refetch then updates the
        // button and status through whichever branch isRefresh selects.
        setResult(RESULT_OK);
        //刷新页面
        getMvpPresenter().getMarketDetail(event_id, shop_id, isRefresh);

    }

    @Override
    public void setMarketCouponDetail(List<MarketCouponDetailBean.ItemsBean> list) {
        // setNewData replaces the whole list the adapter shows.
        mMarketCouponAdapter.setNewData(list);

    }

    @Override
    public void setProductDetail(List<SaleProductBean.ListBean> list) {
        productAdapter.setNewData(list);
    }

    /**
     * Called only from the first-render branch, so the banner images never change on refresh; they
     * rotate automatically every 2,000 ms.
     */
    public void setBannerData(List<String> mImageList) {
        //banner设置方法全部调用完毕时最后调用
        mBanner.setImageLoader(new GlideImageNormalLoader()).setImages(mImageList).isAutoPlay(true).
                setIndicatorGravity(7).setDelayTime(2000).start();
    }

    @OnClick({R.id.mBtnSubmit, R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.mBtnSubmit:
                // In joinable mode the click does nothing unless the last reply set canJoin to 1;
                // in share mode it shares the event id instead.
                if (shop_id == -1) {
                    //仅可以加入时可以点击
                    if (canJoin == 1) {
                        //加入活动时要进行提示
                        marketJoin(event_id);
                    }
                } else {
                    DialogUtils.showShareDialog(this, 0, 29, event_id + "", true);
                }
                break;
        }
    }

    /**
     * 加入活动前提示
     *
     * @param event_id
     */
    private void marketJoin(final int event_id) {
        // The prompt reuses the button's current label, which came from the server join text. Only
        // onConfirm sends the join request, and its success comes back through
        // setMarketJoinSuccess.
        DialogUtils.showTipDialog("确定" + mMBtnSubmit.getText().toString() + "该活动?", getSupportFragmentManager(), new TipDialog.OnBtnClickListener() {
            @Override
            public void onConfirm(View view) {
                getMvpPresenter().getMarketJoin(event_id);
            }

            @Override
            public void onCancel(View view) {
            }
        });
    }

    /**
     * 设置Webview
     *
     * @param webView
     */
    private void initWebview(WebView webView) {
        //各种回调
        WebViewClient webViewClient = new WebViewClient() {
            //页面加载完成,可以添加加载完成后需要执行的逻辑
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only http and https links are followed, inside this same WebView. Returning true
                // for every URL keeps the system from handling any link, so links with other
                // schemes are dropped.
                if (isWebUrl(url)) {
                    view.loadUrl(url);
                }
                return true;
            }
        };
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        };
        webView.setWebViewClient(webViewClient);//与webView绑定
        webView.setWebChromeClient(webChromeClient);//可以理解为webChromeClient为webView的弹出框提供各种接口实现
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setDefaultTextEncodingName("UTF-8");// 设置默认的文本编码
        //优先使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        //设置定位的数据库路径
        String dir = getFilesDir().getAbsolutePath() + "/webcache/";
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath(dir);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowContentAccess(false); // 是否可访问Content Provider的资源，默认值 true

        webSettings.setAllowFileAccess(false); // 是否可访问本地文件，默认值 true
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setTextZoom(100);

        webSettings.setSupportZoom(false);// 是否支持缩放
        webSettings.setBuiltInZoomControls(true);// 是否使用内置的缩放机制
        webSettings.setDisplayZoomControls(true);
        webSettings.setSaveFormData(true); // 是否保存表单数据
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        // These calls override the app-cache flag, the cache mode and the layout algorithm set
        // above, so the page loads with no cache in a single column.
        webSettings.setAppCacheEnabled(false);// 是否使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 设置Web站点的缓存模式
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 设置布局类型，单列显示
        // setMixedContentMode exists only from Lollipop on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a pending tick so the runnable cannot touch views or the presenter after the
        // activity is gone; handler is always set whenever runnable is.
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_market_detail;
    }

    /**
     * Product share from the list adapter; the id goes to the share dialog as a string.
     */
    @Override
    public void onShare(int fragcouetProductId) {
        DialogUtils.showShareDialog(this, 0, 2, fragcouetProductId + "", true);
    }
}
