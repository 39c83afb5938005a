/*
 * Binds MarketListFragment's recycler view, refresh layout and empty-state view from the source
 * view, and nulls them again on unbind. Each lookup fails if its id is absent from the layout.
 * Unbind throws if it is called a second time.
 */
package net.melvelin.mall.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.melvelin.mall.R;

@SuppressWarnings("unchecked")
public class MarketListFragment_ViewBinding<T extends MarketListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MarketListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The empty-state view is looked up without a type check because its field is a plain View.
    target.mLayoutNodata = Utils.findRequiredView(source, R.id.mLayoutNodata, "field 'mLayoutNodata'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mLayoutNodata = null;

    // Clearing the reference is what makes a repeated unbind fail at the null check.
    this.target = null;
  }
}
