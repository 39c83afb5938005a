/*
 * Connects SaleExamineActivity's annotated fields to views looked up in the source view, and
 * routes clicks on img_back, btn_refuse and btn_confirm to the activity's single onViewClicked,
 * which switches on the view id. The constructor throws if any required view is missing or has the
 * wrong type. unbind nulls the fields, detaches all three listeners, and throws if it is called
 * again.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.melvelin.mall.R;

public class SaleExamineActivity_ViewBinding<T extends SaleExamineActivity> implements Unbinder {
  /**
   * Cleared by unbind, so a null value here means the bindings are already gone.
   */
  protected T target;

  /**
   * Each of these three views is held only so unbind can remove its click listener.
   */
  private View view2131296648;

  private View view2131296365;

  private View view2131296358;

  @UiThread
  public SaleExamineActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtSaleIcon = Utils.findRequiredViewAsType(source, R.id.txt_sale_icon, "field 'mTxtSaleIcon'", TextView.class);
    target.mTxtSaleName = Utils.findRequiredViewAsType(source, R.id.txt_sale_name, "field 'mTxtSaleName'", TextView.class);
    target.mTxtSaleContact = Utils.findRequiredViewAsType(source, R.id.txt_sale_contact, "field 'mTxtSaleContact'", TextView.class);
    target.mLlCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'mLlCheck'", LinearLayout.class);
    // The three click targets have no fields, so each lookup names only the method.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131296648 = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat taps, so one quick double
    // tap does not open the confirmation dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refuse, "method 'onViewClicked'");
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view2131296358 = view;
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
    // Guards against a second unbind, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtTitle = null;
    target.mTxtSaleIcon = null;
    target.mTxtSaleName = null;
    target.mTxtSaleContact = null;
    target.mLlCheck = null;

    // Detaching the listeners stops these views from keeping the activity reachable through the
    // anonymous listeners.
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;

    this.target = null;
  }
}
