/*
 * Connects ShopDiscountSetActivity's fields to the layout and routes clicks on the start time, end
 * time, back and submit views to its onViewClicked. The constructor looks up every view in source
 * and fails with the quoted field description if one is missing or of the wrong type. It keeps the
 * four clickable views so unbind can detach their listeners. unbind may run only once, because the
 * first call clears target.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.melvelin.mall.R;

public class ShopDiscountSetActivity_ViewBinding<T extends ShopDiscountSetActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener; mTxtDiscountStart on the activity points to the
   * same view.
   */
  private View txtDiscountStartView;

  private View txtDiscountEndView;

  private View imgBackView;

  private View btnSubmitView;

  @UiThread
  public ShopDiscountSetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    // Looked up once and then cast, because this view is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.txt_discount_start, "field 'mTxtDiscountStart' and method 'onViewClicked'");
    target.mTxtDiscountStart = Utils.castView(view, R.id.txt_discount_start, "field 'mTxtDiscountStart'", TextView.class);
    txtDiscountStartView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_discount_end, "field 'mTxtDiscountEnd' and method 'onViewClicked'");
    target.mTxtDiscountEnd = Utils.castView(view, R.id.txt_discount_end, "field 'mTxtDiscountEnd'", TextView.class);
    txtDiscountEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditDiscountMoney = Utils.findRequiredViewAsType(source, R.id.edit_discount_money, "field 'mEditDiscountMoney'", EditText.class);
    target.mEditDiscountNum = Utils.findRequiredViewAsType(source, R.id.edit_discount_num, "field 'mEditDiscountNum'", EditText.class);
    // Back and submit have no activity field, so only these holders keep a reference for unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtnSubmit, "method 'onViewClicked'");
    btnSubmitView = view;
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mTxtDiscountStart = null;
    target.mTxtDiscountEnd = null;
    target.mEditDiscountMoney = null;
    target.mEditDiscountNum = null;

    // Removing each listener drops its captured reference to target before the holder is cleared,
    // since after clearing the view can no longer be reached.
    txtDiscountStartView.setOnClickListener(null);
    txtDiscountStartView = null;
    txtDiscountEndView.setOnClickListener(null);
    txtDiscountEndView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
