/*
 * Connects ShopStaffAddActivity's six view fields and four click targets to the inflated layout.
 * Every lookup is required, so a layout that lacks an id or holds the wrong widget type fails in
 * the constructor with the quoted description. The role label and the SMS button are both fields
 * and click sources, so each is found once and then cast; back and submit are click sources only.
 * unbind clears the fields, then the listeners, and may be called only once.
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

public class ShopStaffAddActivity_ViewBinding<T extends ShopStaffAddActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the role label's listener.
   */
  private View txtStaffRoleView;

  private View btnSmsCodeView;

  private View imgBackView;

  private View btnSubmitView;

  @UiThread
  public ShopStaffAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mEditStaffName = Utils.findRequiredViewAsType(source, R.id.edit_staff_name, "field 'mEditStaffName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_staff_role, "field 'mTxtStaffRole' and method 'onViewClicked'");
    target.mTxtStaffRole = Utils.castView(view, R.id.txt_staff_role, "field 'mTxtStaffRole'", TextView.class);
    txtStaffRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditStaffContact = Utils.findRequiredViewAsType(source, R.id.edit_staff_contact, "field 'mEditStaffContact'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mBtnSmsCode, "field 'mMBtnSmsCode' and method 'onViewClicked'");
    // The SMS button must be a CountDownButton, because the activity calls startTimer on it.
    target.mMBtnSmsCode = Utils.castView(view, R.id.mBtnSmsCode, "field 'mMBtnSmsCode'", CountDownButton.class);
    btnSmsCodeView = view;
    // A second tap arriving before the first has been handled is dropped, so a quick double tap
    // gives one call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditStaffCode = Utils.findRequiredViewAsType(source, R.id.edit_staff_code, "field 'mEditStaffCode'", EditText.class);
    // Back and submit have no activity fields, so only the holders keep them.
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
    target.mEditStaffName = null;
    target.mTxtStaffRole = null;
    target.mEditStaffContact = null;
    target.mMBtnSmsCode = null;
    target.mEditStaffCode = null;

    // Each listener is removed before its holder is cleared, because afterwards the view can no
    // longer be reached.
    txtStaffRoleView.setOnClickListener(null);
    txtStaffRoleView = null;
    btnSmsCodeView.setOnClickListener(null);
    btnSmsCodeView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
