/*
 * Binds the address dialog's province, city, district and other text views and its region list
 * into the target's fields, and routes taps on the close icon to onViewClicked. unbind clears
 * those fields, detaches the close listener and drops the target; a second unbind throws.
 */
package net.melvelin.mall.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.melvelin.mall.R;

public class AddressDialog_ViewBinding<T extends AddressDialog> implements Unbinder {
  protected T target;

  private View ivCloseView;

  @UiThread
  public AddressDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'mTvProvince'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mRvListLocation = Utils.findRequiredViewAsType(source, R.id.rv_list_location, "field 'mRvListLocation'", RecyclerView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mTxtAll = Utils.findRequiredViewAsType(source, R.id.txt_all, "field 'mTxtAll'", TextView.class);
    View view;
    // The close icon is looked up only to receive the click handler; no field on the target holds
    // it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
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
    // The null target marks a binding that was already cleared, so repeated unbinds fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvProvince = null;
    target.mTvCity = null;
    target.mRvListLocation = null;
    target.mTvArea = null;
    target.mTxtAll = null;

    // Removing the listener releases the anonymous class that references the target.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;

    this.target = null;
  }
}
