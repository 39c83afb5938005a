/*
 * Binds the voucher-list screen's views to the activity's fields. It also hooks back and the
 * top-right image to the activity's onViewClicked. The constructor looks up each view and fails
 * fast if one is missing or of the wrong type. unbind nulls the fields, detaches both listeners
 * and clears the target, so it can only run once.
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

public class CouponMineActivity_ViewBinding<T extends CouponMineActivity> implements Unbinder {
  protected T target;

  private View imgRightView;

  private View imgBackView;

  @UiThread
  public CouponMineActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    // img_right feeds both the mImgRight field and the click handler, so it is found once and
    // cast.
    view = Utils.findRequiredView(source, R.id.img_right, "field 'mImgRight' and method 'onViewClicked'");
    target.mImgRight = Utils.castView(view, R.id.img_right, "field 'mImgRight'", ImageView.class);
    imgRightView = view;
    // The debouncing listener ignores a repeated tap until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    // Back has no field on the activity, so this reference exists only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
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
    // The target is null after a first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtTitle = null;
    target.mImgRight = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mLayoutEmpty = null;

    // Listeners are detached before the references are dropped so the views no longer keep the
    // activity reachable.
    imgRightView.setOnClickListener(null);
    imgRightView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;

    this.target = null;
  }
}
