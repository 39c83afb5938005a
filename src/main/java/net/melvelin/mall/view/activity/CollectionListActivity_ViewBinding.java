/*
 * Attaches CollectionListActivity's annotated fields to views found by id under source, and routes
 * clicks on txt_right and img_back to onViewClicked through debouncing listeners. The constructor
 * must run before the activity touches those fields. unbind reverses every assignment and detaches
 * both listeners, and it can succeed only once per binding.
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

public class CollectionListActivity_ViewBinding<T extends CollectionListActivity> implements Unbinder {
  /**
   * Bound activity; unbind sets it to null, which marks the binding as cleared.
   */
  protected T target;

  /**
   * Holds the txt_right view so unbind can remove its click listener.
   */
  private View view2131297712;

  /**
   * Holds the img_back view so unbind can remove its click listener.
   */
  private View view2131296648;

  /**
   * Each required lookup fails with the quoted field or method name when the id is missing from
   * source.
   */
  @UiThread
  public CollectionListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'mRecyclerView1'", RecyclerView.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'mRecyclerView2'", RecyclerView.class);
    target.mRecyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerView3, "field 'mRecyclerView3'", RecyclerView.class);
    target.ll_coupon_title = Utils.findRequiredViewAsType(source, R.id.ll_coupon_title, "field 'll_coupon_title'", LinearLayout.class);
    target.ll_product_title = Utils.findRequiredViewAsType(source, R.id.ll_product_title, "field 'll_product_title'", LinearLayout.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    // txt_right is both a field and a click target, so it is looked up once, cast for the field,
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.txt_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.txt_right, "field 'tv_right'", TextView.class);
    view2131297712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // img_back has no field; it is only looked up to attach the click handler.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws because target is already null; otherwise fields are nulled and listeners
   * detached.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView1 = null;
    target.mRecyclerView2 = null;
    target.mRecyclerView3 = null;
    target.ll_coupon_title = null;
    target.ll_product_title = null;
    target.mTxtTitle = null;
    target.tv_right = null;
    target.mLayoutEmpty = null;
    target.mRefreshLayout = null;

    // Listeners are cleared before the references are dropped, so the views no longer call back
    // into the activity.
    view2131297712.setOnClickListener(null);
    view2131297712 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
  }
}
