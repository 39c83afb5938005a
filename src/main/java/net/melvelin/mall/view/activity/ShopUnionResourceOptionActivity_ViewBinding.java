/*
 * Binds the title, list, refresh layout and empty view of ShopUnionResourceOptionActivity, and
 * sends clicks on the back view to its no-argument onViewClicked. unbind nulls those four fields,
 * removes the back listener and clears target. A second call throws, because target is already
 * null.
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

public class ShopUnionResourceOptionActivity_ViewBinding<T extends ShopUnionResourceOptionActivity> implements Unbinder {
  protected T target;

  /**
   * The back view, kept only so unbind can remove its listener; the activity has no field for it.
   */
  private View view7f080090;

  @UiThread
  public ShopUnionResourceOptionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    View view;
    // The lookup fails at once if the layout has no img_back, and the message names the handler it
    // was needed for.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view7f080090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtTitle = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mLayoutEmpty = null;

    // Removing the listener drops its captured reference to the activity.
    view7f080090.setOnClickListener(null);
    view7f080090 = null;

    this.target = null;
  }
}
