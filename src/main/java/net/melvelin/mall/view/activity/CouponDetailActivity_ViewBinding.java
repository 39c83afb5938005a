/*
 * Connects a CouponDetailActivity to its layout. The constructor stores thirteen views from source
 * in the activity's fields and adds debounced click listeners to btn_submit and img_back that call
 * onViewClicked. It keeps those two views privately for later cleanup. unbind clears every bound
 * field, detaches both listeners and finally drops the target. Calling it again throws
 * IllegalStateException.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.melvelin.mall.R;

public class CouponDetailActivity_ViewBinding<T extends CouponDetailActivity> implements Unbinder {
  /**
   * Activity being bound; set to null at the end of unbind, and that value is what makes a repeat
   * call fail.
   */
  protected T target;

  /**
   * Holds btn_submit as a plain View so unbind can remove its listener after the typed activity
   * field is nulled.
   */
  private View view2131296369;

  /**
   * img_back is kept only here, because the activity has no field for it.
   */
  private View view2131296648;

  @UiThread
  public CouponDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source lacks the id or the view has another class; the quoted
    // text names the field in the message.
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtCouponName = Utils.findRequiredViewAsType(source, R.id.txt_coupon_name, "field 'mTxtCouponName'", TextView.class);
    target.mTxtCouponStore = Utils.findRequiredViewAsType(source, R.id.txt_coupon_store, "field 'mTxtCouponStore'", TextView.class);
    target.mTxtCouponAmount = Utils.findRequiredViewAsType(source, R.id.txt_coupon_amount, "field 'mTxtCouponAmount'", TextView.class);
    target.mTxtCouponPrice = Utils.findRequiredViewAsType(source, R.id.txt_coupon_price, "field 'mTxtCouponPrice'", TextView.class);
    target.mTxtCouponModel = Utils.findRequiredViewAsType(source, R.id.txt_coupon_model, "field 'mTxtCouponModel'", TextView.class);
    target.mTxtCouponLimit = Utils.findRequiredViewAsType(source, R.id.txt_coupon_limit, "field 'mTxtCouponLimit'", TextView.class);
    target.mTxtCouponAll = Utils.findRequiredViewAsType(source, R.id.txt_coupon_all, "field 'mTxtCouponAll'", TextView.class);
    target.mTxtCouponAlready = Utils.findRequiredViewAsType(source, R.id.txt_coupon_already, "field 'mTxtCouponAlready'", TextView.class);
    target.mTxtCouponUse = Utils.findRequiredViewAsType(source, R.id.txt_coupon_use, "field 'mTxtCouponUse'", TextView.class);
    target.mTxtCouponTime = Utils.findRequiredViewAsType(source, R.id.txt_coupon_time, "field 'mTxtCouponTime'", TextView.class);
    target.mTxtCouponRemark = Utils.findRequiredViewAsType(source, R.id.txt_coupon_remark, "field 'mTxtCouponRemark'", TextView.class);
    // Found untyped because btn_submit is both a field and a click source; castView checks it as a
    // Button for the field.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    view2131296369 = view;
    // Debounced so a quick double tap opens the confirmation path only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131296648 = view;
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
    // A second unbind stops here rather than acting on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTxtTitle = null;
    target.mTxtCouponName = null;
    target.mTxtCouponStore = null;
    target.mTxtCouponAmount = null;
    target.mTxtCouponPrice = null;
    target.mTxtCouponModel = null;
    target.mTxtCouponLimit = null;
    target.mTxtCouponAll = null;
    target.mTxtCouponAlready = null;
    target.mTxtCouponUse = null;
    target.mTxtCouponTime = null;
    target.mTxtCouponRemark = null;
    target.mBtnSubmit = null;

    // Detaching the listeners lets go of the anonymous classes that hold target.
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;

    // Cleared last so the check at the top catches any later unbind.
    this.target = null;
  }
}
