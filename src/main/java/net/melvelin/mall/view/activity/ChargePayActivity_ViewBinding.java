/*
 * Connects ChargePayActivity to its layout. The constructor looks up each bound view by id in the
 * source view and assigns it to the matching field, and it sends clicks on the back and right
 * views to onViewClicked. unbind reverses all of this.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.melvelin.mall.R;
import net.melvelin.mall.view.widget.NaGirdView;

/**
 * Keeps the target and the two clickable views so unbind can detach their listeners later.
 */
public class ChargePayActivity_ViewBinding<T extends ChargePayActivity> implements Unbinder {
  protected T target;

  private View imgBackView;

  private View txtRightView;

  /**
   * Utils.findRequiredViewAsType fails if the id is missing from the layout or the view has the
   * wrong type, so the layout must contain every view listed. DebouncingOnClickListener ignores
   * rapid repeated clicks, and both listeners call the same onViewClicked, which branches on the
   * view id.
   */
  @UiThread
  public ChargePayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'tv_title'", TextView.class);
    target.mGridItems = Utils.findRequiredViewAsType(source, R.id.mGridItems, "field 'mGridItems'", NaGirdView.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.mBtnConfirm, "field 'mBtnConfirm'", Button.class);
    target.mLayoutNote = Utils.findRequiredViewAsType(source, R.id.mLayoutNote, "field 'mLayoutNote'", LinearLayout.class);
    target.mTxtNote = Utils.findRequiredViewAsType(source, R.id.mTxtNote, "field 'mTxtNote'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.mTxtBalance, "field 'tv_balance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_right, "method 'onViewClicked'");
    txtRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Can only run once: a second call finds target null and throws. It clears the fields and
   * listeners so the views no longer reference the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.mGridItems = null;
    target.mBtnConfirm = null;
    target.mLayoutNote = null;
    target.mTxtNote = null;
    target.tv_end_time = null;
    target.tv_balance = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtRightView.setOnClickListener(null);
    txtRightView = null;

    this.target = null;
  }
}
