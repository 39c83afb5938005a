/*
 * Shows a web page whose address comes from the webUrl intent extra, and replaces the screen title
 * with the page title once loading finishes. The back key steps back through the web history first
 * and leaves the screen only when there is none. The back icon always closes the screen.
 */
package net.melvelin.mall.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.melvelin.mall.R;
import net.melvelin.mall.base.BaseCommonActivity;

public class AboutAgreeActivity extends BaseCommonActivity {
    @BindView(R.id.web_view_about)
    WebView webViewAbout;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;

    private String webUrl="";

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra makes this null, replacing the empty default.
        webUrl=getIntent().getStringExtra("webUrl");
    }

    @Override
    protected void initData() {
        webViewAbout.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String title=view.getTitle();
                // Empty titles are skipped, so the layout's existing title stays.
                if(!TextUtils.isEmpty(title)){
                    mTxtTitle.setText(title);
                }
            }
        });
        webViewAbout.loadUrl(webUrl);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_about_agree;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the key here stops the activity from finishing while the page still has
        // history.
        if(keyCode == KeyEvent.KEYCODE_BACK && webViewAbout.canGoBack()) {
            webViewAbout.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }
}
