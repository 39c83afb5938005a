/*
 * Connects a CouponAddActivity to the views in its layout. The constructor looks up each required
 * view under source and stores it in the activity's fields. It also attaches click listeners to
 * txt_coupon_time, btn_submit and img_back, and all three forward to the activity's one
 * onViewClicked handler. unbind undoes this: it clears the fields, detaches the listeners and
 * drops the target, and it may succeed only once per instance.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.melvelin.mall.R;

public class CouponAddActivity_ViewBinding<T extends CouponAddActivity> implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * Keeps the clickable views apart from the activity's fields, so unbind can still reach them
   * after those fields are nulled.
   */
  private View view2131297551;

  private View view2131296369;

  private View view2131296648;

  @UiThread
  public CouponAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if source has no view with the id or the view is not of the given class;
    // the quoted text names the field in that error.
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mEditCouponName = Utils.findRequiredViewAsType(source, R.id.edit_coupon_name, "field 'mEditCouponName'", EditText.class);
    target.mEditCouponDenomination = Utils.findRequiredViewAsType(source, R.id.edit_coupon_denomination, "field 'mEditCouponDenomination'", EditText.class);
    target.mEditCouponSell = Utils.findRequiredViewAsType(source, R.id.edit_coupon_sell, "field 'mEditCouponSell'", EditText.class);
    target.mCheckFree = Utils.findRequiredViewAsType(source, R.id.check_free, "field 'mCheckFree'", CheckBox.class);
    target.mEditCouponCondition = Utils.findRequiredViewAsType(source, R.id.edit_coupon_condition, "field 'mEditCouponCondition'", EditText.class);
    target.mEditCouponLimit = Utils.findRequiredViewAsType(source, R.id.edit_coupon_limit, "field 'mEditCouponLimit'", EditText.class);
    target.mEditCouponAll = Utils.findRequiredViewAsType(source, R.id.edit_coupon_all, "field 'mEditCouponAll'", EditText.class);
    // Fetched as a plain View because it is both a field and a click source: castView checks the
    // type for the field, while the untyped reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.txt_coupon_time, "field 'mTxtCouponTime' and method 'onViewClicked'");
    target.mTxtCouponTime = Utils.castView(view, R.id.txt_coupon_time, "field 'mTxtCouponTime'", TextView.class);
    view2131297551 = view;
    // Debounced listener: rapid repeated clicks are collapsed, so a quick double tap reaches
    // onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditCouponRemark = Utils.findRequiredViewAsType(source, R.id.edit_coupon_remark, "field 'mEditCouponRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_back has no field in the activity, so only its listener is attached and the view is held
    // just for unbind.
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
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTxtTitle = null;
    target.mEditCouponName = null;
    target.mEditCouponDenomination = null;
    target.mEditCouponSell = null;
    target.mCheckFree = null;
    target.mEditCouponCondition = null;
    target.mEditCouponLimit = null;
    target.mEditCouponAll = null;
    target.mTxtCouponTime = null;
    target.mEditCouponRemark = null;
    target.mBtnSubmit = null;

    // Removing the listeners drops the anonymous classes, which capture target; each view
    // reference is then released.
    view2131297551.setOnClickListener(null);
    view2131297551 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;

    // Cleared last, because the null check at the top of unbind relies on this value.
    this.target = null;
  }
}
