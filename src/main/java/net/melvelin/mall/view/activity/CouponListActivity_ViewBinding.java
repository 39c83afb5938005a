/*
 * Connects CouponListActivity's bound fields and click handler to the views of a layout. The
 * constructor looks up each required view by id and stores it on the target. It also wires the
 * share icon and the back button to onViewClicked through debouncing listeners. unbind clears all
 * of this and may run only once per binding.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.melvelin.mall.R;

public class CouponListActivity_ViewBinding<T extends CouponListActivity> implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the bindings as cleared.
   */
  protected T target;

  /**
   * Keeps the share view so unbind can remove its listener.
   */
  private View view2131296706;

  private View view2131296648;

  @UiThread
  public CouponListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'tv_title'", TextView.class);
    target.mLayoutNodata = Utils.findRequiredView(source, R.id.mLayoutNodata, "field 'mLayoutNodata'");
    // The share icon is both a field and a click source, so it is found once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.img_share_promotion, "field 'img_share_promotion' and method 'onViewClicked'");
    target.img_share_promotion = Utils.castView(view, R.id.img_share_promotion, "field 'img_share_promotion'", ImageView.class);
    view2131296706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button is only a click source and is not stored on the target.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.tv_title = null;
    target.mLayoutNodata = null;
    target.img_share_promotion = null;

    view2131296706.setOnClickListener(null);
    view2131296706 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;

    this.target = null;
  }
}
