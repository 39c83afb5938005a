/*
 * Binds the title, add icon, list, refresh layout and empty view of ShopUnionResourceListActivity
 * by id. Clicks on the add icon and the back view go to its onViewClicked, which tells them apart
 * by view id. unbind undoes this once: it nulls the fields, removes both listeners and clears
 * target, and it throws if called again.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.melvelin.mall.R;

public class ShopUnionResourceListActivity_ViewBinding<T extends ShopUnionResourceListActivity> implements Unbinder {
  protected T target;

  /**
   * The back view has no activity field and is kept only so its listener can be removed.
   */
  private View view7f080090;

  /**
   * The add icon, also stored in mImgRight, kept so unbind can remove its listener.
   */
  private View view7f080163;

  @UiThread
  public ShopUnionResourceListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    // The same view fills mImgRight and gets the listener, so the icon the activity sets up is the
    // one that opens the dialog.
    view = Utils.findRequiredView(source, R.id.img_right, "field 'mImgRight' and method 'onViewClicked'");
    target.mImgRight = Utils.castView(view, R.id.img_right, "field 'mImgRight'", ImageView.class);
    view7f080163 = view;
    // Debouncing drops fast repeat taps, so the bottom dialog is not opened twice by one double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view7f080090 = view;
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
    // target is null only after an earlier unbind, so a repeat call fails here before touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtTitle = null;
    target.mImgRight = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mLayoutEmpty = null;

    // Removing the listeners drops the references they hold to the activity.
    view7f080163.setOnClickListener(null);
    view7f080163 = null;
    view7f080090.setOnClickListener(null);
    view7f080090 = null;

    this.target = null;
  }
}
