/*
 * Binds the layout views to the activity's fields and sends clicks on the back and right-hand
 * title views to onViewClicked. unbind reverses this: it removes both listeners and sets every
 * field and the target to null.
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

public class VipPayActivity_ViewBinding<T extends VipPayActivity> implements Unbinder {
  protected T target;

  private View imgBackView;

  private View txtRightView;

  @UiThread
  public VipPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'tv_title'", TextView.class);
    target.mGridItems = Utils.findRequiredViewAsType(source, R.id.mGridItems, "field 'mGridItems'", NaGirdView.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.mBtnConfirm, "field 'mBtnConfirm'", Button.class);
    target.mLayoutNote = Utils.findRequiredViewAsType(source, R.id.mLayoutNote, "field 'mLayoutNote'", LinearLayout.class);
    target.mTxtNote = Utils.findRequiredViewAsType(source, R.id.mTxtNote, "field 'mTxtNote'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // txt_right gets a click listener but no field on the target.
    view = Utils.findRequiredView(source, R.id.txt_right, "method 'onViewClicked'");
    txtRightView = view;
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
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.mGridItems = null;
    target.mBtnConfirm = null;
    target.mLayoutNote = null;
    target.mTxtNote = null;
    target.tv_end_time = null;

    // The listeners are detached so the views stop referencing the target through the anonymous
    // classes.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtRightView.setOnClickListener(null);
    txtRightView = null;

    this.target = null;
  }
}
