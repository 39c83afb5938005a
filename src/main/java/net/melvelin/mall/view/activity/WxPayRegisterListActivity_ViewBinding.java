/*
 * Binds views from a source view into a WxPayRegisterListActivity's fields and routes taps on the
 * right and back images to the activity's onClick; unbind undoes both. The constructor fills every
 * field before returning, and each unbind clears the fields, detaches the two listeners and drops
 * the target, so the binding can be unbound only once.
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

public class WxPayRegisterListActivity_ViewBinding<T extends WxPayRegisterListActivity> implements Unbinder {
  /**
   * Doubles as the bound/unbound marker: unbind sets it to null and checks it first.
   */
  protected T target;

  /**
   * Kept so unbind can detach the listener without looking the view up again.
   */
  private View imgRightView;

  private View imgBackView;

  @UiThread
  public WxPayRegisterListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    View view;
    // One lookup serves both the mImgRight field and its click listener, so the description names
    // both.
    view = Utils.findRequiredView(source, R.id.img_right, "field 'mImgRight' and method 'onClick'");
    target.mImgRight = Utils.castView(view, R.id.img_right, "field 'mImgRight'", ImageView.class);
    imgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The back image is bound only for its click, so no field on the target receives it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtTitle = null;
    target.mImgRight = null;
    target.mRecyclerView = null;
    target.mLayoutEmpty = null;
    target.mRefreshLayout = null;

    // Detaching the listeners stops the views from holding the anonymous classes that reference
    // the target.
    imgRightView.setOnClickListener(null);
    imgRightView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;

    this.target = null;
  }
}
