/*
 * Connects a ConsumeDetailActivity to its layout: the constructor finds each of the fourteen views
 * the activity displays and stores them in its fields, then puts a click listener on the back
 * image, the check and cancel buttons and the coupon-type row. All four listeners hand the clicked
 * view to the same onViewClicked, which branches on its id. unbind clears the fields, removes the
 * four listeners and drops the target, and a second call throws.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.melvelin.mall.R;

public class ConsumeDetailActivity_ViewBinding<T extends ConsumeDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The four view fields exist only so unbind can remove the listeners; the activity has no fields
   * for these clickable views.
   */
  private View view2131296648;

  private View view2131296355;

  private View view2131296353;

  private View view2131296817;

  @UiThread
  public ConsumeDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is missing from the layout or
    // the view has another type, so a layout change fails at bind time rather than later.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'tv_title'", TextView.class);
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.llGiftInfo = Utils.findRequiredViewAsType(source, R.id.ll_gift_info, "field 'llGiftInfo'", LinearLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.llCunponInfo = Utils.findRequiredViewAsType(source, R.id.ll_conpon_info, "field 'llCunponInfo'", LinearLayout.class);
    target.tvCouponType = Utils.findRequiredViewAsType(source, R.id.tv_coupon_type, "field 'tvCouponType'", TextView.class);
    target.tvCouponAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount, "field 'tvCouponAmount'", TextView.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check, "method 'onViewClicked'");
    view2131296355 = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has moved on
    // from handling the previous one, which guards against one tap reaching doSubmit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    view2131296353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon_ype, "method 'onViewClicked'");
    view2131296817 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.tv_activity_title = null;
    target.llTitle = null;
    target.tvName = null;
    target.tvId = null;
    target.tvRole = null;
    target.tvAccount = null;
    target.llGiftInfo = null;
    target.tvCount = null;
    target.tvAmount = null;
    target.llCunponInfo = null;
    target.tvCouponType = null;
    target.tvCouponAmount = null;
    target.etNote = null;

    // Each stored view still refers to the activity through its listener until its listener is set
    // to null here.
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131296817.setOnClickListener(null);
    view2131296817 = null;

    // Clearing target last is what makes a repeated unbind fail at the null check above.
    this.target = null;
  }
}
