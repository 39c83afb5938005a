/*
 * Binds the fragment's empty layout, tip text and two recycler views to their ids in the inflated
 * view. unbind clears those fields again. Each id is looked up as a required view of the stated
 * type. The binding holds the fragment only until unbind.
 */
package net.melvelin.mall.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.melvelin.mall.R;

public class ProductPriceFragment_ViewBinding<T extends ProductPriceFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProductPriceFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    target.mTxtTip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'mTxtTip'", TextView.class);
    target.mRecyclerViewSku = Utils.findRequiredViewAsType(source, R.id.recycler_view_sku, "field 'mRecyclerViewSku'", RecyclerView.class);
    target.mRecyclerViewProper = Utils.findRequiredViewAsType(source, R.id.recycler_view_proper, "field 'mRecyclerViewProper'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutEmpty = null;
    target.mTxtTip = null;
    target.mRecyclerViewSku = null;
    target.mRecyclerViewProper = null;

    this.target = null;
  }
}
