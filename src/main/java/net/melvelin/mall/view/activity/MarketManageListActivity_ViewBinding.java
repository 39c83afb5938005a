/*
 * Butter Knife binding for the event list screen. The constructor assigns the title, list, refresh
 * layout and empty-state views to the activity and routes back-button taps to onViewClicked.
 * unbind clears them exactly once.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.melvelin.mall.R;

public class MarketManageListActivity_ViewBinding<T extends MarketManageListActivity> implements Unbinder {
  protected T target;

  private View imgBackView;

  @UiThread
  public MarketManageListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Must be a SmartRefreshLayout in the layout, or this lookup throws.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLayoutNodata = Utils.findRequiredViewAsType(source, R.id.mLayoutNodata, "field 'mLayoutNodata'", LinearLayout.class);
    // The description string only appears in the exception message when img_back is missing.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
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
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtTitle = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mLayoutNodata = null;

    // Removing the listener stops it from holding the activity after unbind.
    imgBackView.setOnClickListener(null);
    imgBackView = null;

    this.target = null;
  }
}
