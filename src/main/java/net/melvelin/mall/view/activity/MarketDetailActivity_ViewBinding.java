/*
 * Connects MarketDetailActivity to its layout. The constructor finds each view by id inside
 * source, casts it, and stores it in the matching field of target. It also attaches click
 * listeners to the submit button and the back image, and both forward to onViewClicked. unbind
 * reverses this by nulling every field, removing both listeners and dropping target, so it can
 * succeed only once after construction. A missing id or a view of the wrong type makes the Butter
 * Knife lookup throw during construction.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import net.melvelin.mall.R;

public class MarketDetailActivity_ViewBinding<T extends MarketDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the listeners set in the constructor.
   */
  private View mBtnSubmitView;

  private View imgBackView;

  @UiThread
  public MarketDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtDeadlineTime = Utils.findRequiredViewAsType(source, R.id.txt_deadline_time, "field 'mTxtDeadlineTime'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTxtMarketTitle = Utils.findRequiredViewAsType(source, R.id.txt_market_title, "field 'mTxtMarketTitle'", TextView.class);
    target.mTxtMarketStatus = Utils.findRequiredViewAsType(source, R.id.txt_market_status, "field 'mTxtMarketStatus'", TextView.class);
    target.mTxtMarketDesc = Utils.findRequiredViewAsType(source, R.id.txt_market_desc, "field 'mTxtMarketDesc'", TextView.class);
    target.mTxtMarketTime = Utils.findRequiredViewAsType(source, R.id.txt_market_time, "field 'mTxtMarketTime'", TextView.class);
    target.mTxtMarketAddress = Utils.findRequiredViewAsType(source, R.id.txt_market_address, "field 'mTxtMarketAddress'", TextView.class);
    target.mLlMarketAddress = Utils.findRequiredViewAsType(source, R.id.ll_market_address, "field 'mLlMarketAddress'", LinearLayout.class);
    target.mTxtDetailTip = Utils.findRequiredViewAsType(source, R.id.txt_detail_tip, "field 'mTxtDetailTip'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    // The submit view is looked up once and serves both as the field and as the click source; the
    // description string names both in any lookup error.
    view = Utils.findRequiredView(source, R.id.mBtnSubmit, "field 'mMBtnSubmit' and method 'onViewClicked'");
    target.mMBtnSubmit = Utils.castView(view, R.id.mBtnSubmit, "field 'mMBtnSubmit'", Button.class);
    mBtnSubmitView = view;
    // DebouncingOnClickListener ignores a further click posted before the current one has been
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'mRecyclerView2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtTitle = null;
    target.mTxtDeadlineTime = null;
    target.mBanner = null;
    target.mTxtMarketTitle = null;
    target.mTxtMarketStatus = null;
    target.mTxtMarketDesc = null;
    target.mTxtMarketTime = null;
    target.mTxtMarketAddress = null;
    target.mLlMarketAddress = null;
    target.mTxtDetailTip = null;
    target.mWebView = null;
    target.mMBtnSubmit = null;
    target.mRecyclerView = null;
    target.mRecyclerView2 = null;

    // Clearing the listeners releases the anonymous classes that hold target, so the views no
    // longer reference the activity.
    mBtnSubmitView.setOnClickListener(null);
    mBtnSubmitView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;

    this.target = null;
  }
}
