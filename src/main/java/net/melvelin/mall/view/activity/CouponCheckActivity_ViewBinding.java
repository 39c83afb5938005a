/*
 * Connects a CouponCheckActivity to its layout. The constructor finds eight views under source,
 * stores them in the activity's fields, and wires btn_check, img_back and btn_cancel to
 * onViewClicked through debounced listeners. It must run after the layout is inflated. unbind
 * nulls those fields and detaches the three listeners using the views kept in private fields. A
 * second unbind call throws.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.melvelin.mall.R;

public class CouponCheckActivity_ViewBinding<T extends CouponCheckActivity> implements Unbinder {
  /**
   * Activity being bound; it becomes null after unbind, and that null is what blocks a repeat
   * unbind.
   */
  protected T target;

  /**
   * The private View fields exist only so unbind can detach listeners; btn_cancel and img_back
   * have no activity field to reach them by.
   */
  private View view2131296355;

  private View view2131296648;

  private View view2131296353;

  @UiThread
  public CouponCheckActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view has the wrong
    // class, naming the field from the quoted text.
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtCouponName = Utils.findRequiredViewAsType(source, R.id.txt_coupon_name, "field 'mTxtCouponName'", TextView.class);
    target.mTxtCouponStore = Utils.findRequiredViewAsType(source, R.id.txt_coupon_store, "field 'mTxtCouponStore'", TextView.class);
    target.mTxtCouponPrice = Utils.findRequiredViewAsType(source, R.id.txt_coupon_price, "field 'mTxtCouponPrice'", TextView.class);
    target.mTxtCouponTime = Utils.findRequiredViewAsType(source, R.id.txt_coupon_time, "field 'mTxtCouponTime'", TextView.class);
    target.mTxtCouponRemark = Utils.findRequiredViewAsType(source, R.id.txt_coupon_remark, "field 'mTxtCouponRemark'", TextView.class);
    // btn_check is both a field and a click source, so it is found untyped, cast for the field,
    // and kept as a plain View.
    view = Utils.findRequiredView(source, R.id.btn_check, "field 'mBtnCheck' and method 'onViewClicked'");
    target.mBtnCheck = Utils.castView(view, R.id.btn_check, "field 'mBtnCheck'", Button.class);
    view2131296355 = view;
    // Debounced so that a fast double tap does not send getCodeCheck twice through onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'mImgStatus'", ImageView.class);
    // Only a listener is bound here; the activity has no field for img_back.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_cancel is handled only through its listener; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    view2131296353 = view;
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
    // Fails fast if bindings were already cleared, instead of acting on released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTxtTitle = null;
    target.mTxtCouponName = null;
    target.mTxtCouponStore = null;
    target.mTxtCouponPrice = null;
    target.mTxtCouponTime = null;
    target.mTxtCouponRemark = null;
    target.mBtnCheck = null;
    target.mImgStatus = null;

    // Detaching the listeners frees the anonymous classes that hold target.
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131296353.setOnClickListener(null);
    view2131296353 = null;

    // Set last, so the null check above detects any later call.
    this.target = null;
  }
}
