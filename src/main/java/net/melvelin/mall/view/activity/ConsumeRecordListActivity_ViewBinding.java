/*
 * Connects ConsumeRecordListActivity's recycler, refresh layout, empty view and title to views
 * found under the source view, and sends img_back clicks to onViewClicked. A missing or mistyped
 * view makes the constructor throw. unbind nulls those fields, detaches the click listener and
 * clears target, so any later unbind throws.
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

public class ConsumeRecordListActivity_ViewBinding<T extends ConsumeRecordListActivity> implements Unbinder {
  /**
   * The target is non-null between construction and unbind; null marks the bindings as released.
   */
  protected T target;

  /**
   * view7f090188 is held only so that unbind can remove its listener.
   */
  private View view7f090188;

  @UiThread
  public ConsumeRecordListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'tv_title'", TextView.class);
    view7f090188 = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    // Rapid repeat clicks are filtered by DebouncingOnClickListener before they reach
    // onViewClicked.
    view7f090188.setOnClickListener(new DebouncingOnClickListener() {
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
    // Calling unbind twice throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mLayoutEmpty = null;
    target.tv_title = null;
    // Detaching the listener ends its captured reference to the activity.
    view7f090188.setOnClickListener(null);
    view7f090188 = null;

    this.target = null;
  }
}
