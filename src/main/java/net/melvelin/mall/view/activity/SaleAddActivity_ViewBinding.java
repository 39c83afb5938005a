/*
 * Connects a SaleAddActivity to its layout. The constructor fills the activity's six view fields
 * by id and routes clicks on the code button, back image and submit button to onViewClicked(View).
 * unbind() clears those fields and listeners, and a second call throws.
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
import net.melvelin.mall.view.widget.CountDownButton;

/**
 * Bound fields are assigned directly, so they must not be private in SaleAddActivity.
 */
public class SaleAddActivity_ViewBinding<T extends SaleAddActivity> implements Unbinder {
  /**
   * Non-null only between construction and the first unbind().
   */
  protected T target;

  /**
   * Kept so unbind() can detach the three listeners, each of which captures target.
   */
  private View btnSmsCodeView;

  private View imgBackView;

  private View btnSubmitView;

  /**
   * A missing id or wrong view class throws during construction, naming the field or method in the
   * quoted description.
   */
  @UiThread
  public SaleAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mEditSaleName = Utils.findRequiredViewAsType(source, R.id.edit_sale_name, "field 'mEditSaleName'", EditText.class);
    target.mTxtSaleShop = Utils.findRequiredViewAsType(source, R.id.txt_sale_shop, "field 'mTxtSaleShop'", TextView.class);
    target.mEditSaleContact = Utils.findRequiredViewAsType(source, R.id.edit_sale_contact, "field 'mEditSaleContact'", EditText.class);
    View view;
    // This button is both a field and a click source, so its description names both uses.
    view = Utils.findRequiredView(source, R.id.mBtnSmsCode, "field 'mMBtnSmsCode' and method 'onViewClicked'");
    target.mMBtnSmsCode = Utils.castView(view, R.id.mBtnSmsCode, "field 'mMBtnSmsCode'", CountDownButton.class);
    btnSmsCodeView = view;
    // Debounced, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditSaleCode = Utils.findRequiredViewAsType(source, R.id.edit_sale_code, "field 'mEditSaleCode'", EditText.class);
    // Back and submit are click-only, so the activity gets no field for them.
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

  /**
   * Nulls target first so a repeated call throws instead of touching view fields already cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mEditSaleName = null;
    target.mTxtSaleShop = null;
    target.mEditSaleContact = null;
    target.mMBtnSmsCode = null;
    target.mEditSaleCode = null;

    // Detaching listeners removes the views' references back to the activity.
    btnSmsCodeView.setOnClickListener(null);
    btnSmsCodeView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
