/*
 * Butter Knife binding for the event statistics screen. The constructor finds each required view
 * in the source hierarchy, stores it in the matching field of the activity, and wires the back
 * button to onViewClicked. unbind reverses this once by nulling the fields and detaching the
 * listener.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.melvelin.mall.R;

public class MarketManageDetailActivity_ViewBinding<T extends MarketManageDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View imgBackView;

  @UiThread
  public MarketManageDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so layout and field types must stay in step.
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtDetailTip = Utils.findRequiredViewAsType(source, R.id.txt_detail_tip, "field 'mTxtDetailTip'", TextView.class);
    target.mRecyclerViewMarket = Utils.findRequiredViewAsType(source, R.id.recyclerView_market, "field 'mRecyclerViewMarket'", RecyclerView.class);
    target.mLlBusiness = Utils.findRequiredViewAsType(source, R.id.ll_business, "field 'mLlBusiness'", LinearLayout.class);
    target.mRecyclerViewBusiness = Utils.findRequiredViewAsType(source, R.id.recyclerView_business, "field 'mRecyclerViewBusiness'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    // The debouncing listener suppresses rapid repeated taps, so a double tap on back calls finish
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here, so unbinding is one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtTitle = null;
    target.mTxtDetailTip = null;
    target.mRecyclerViewMarket = null;
    target.mLlBusiness = null;
    target.mRecyclerViewBusiness = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;

    this.target = null;
  }
}
