/*
 * Fills SaleShopActivity's title, list and refresh-layout fields from the layout and sends
 * img_back clicks to onViewClicked. unbind clears those fields and the listener, and it throws if
 * called twice.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.melvelin.mall.R;

public class SaleShopActivity_ViewBinding<T extends SaleShopActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the img_back view, which has no field in the activity, so unbind can remove its click
   * listener.
   */
  private View view2131296648;

  @UiThread
  public SaleShopActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // This view gets only a debounced click listener and is stored nowhere in the activity.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131296648 = view;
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
    // target is null only after an earlier unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtTitle = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // Clearing the listener drops the anonymous class that captures target.
    view2131296648.setOnClickListener(null);
    view2131296648 = null;

    this.target = null;
  }
}
