/*
 * Connects a CompanyInfoActivity to its layout: the constructor looks up six display views and
 * stores them in the activity's fields, then attaches a click listener to the back image that
 * calls the activity's no-argument onViewClicked. unbind must run once after that and undoes both
 * steps, so the activity holds no views and the back image no longer refers to the activity.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.melvelin.mall.R;

public class CompanyInfoActivity_ViewBinding<T extends CompanyInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the back image's listener; the activity itself has no field for
   * that view.
   */
  private View view2131296648;

  @UiThread
  public CompanyInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtCompanyName = Utils.findRequiredViewAsType(source, R.id.txt_company_name, "field 'mTxtCompanyName'", TextView.class);
    target.mTxtLegalName = Utils.findRequiredViewAsType(source, R.id.txt_legal_name, "field 'mTxtLegalName'", TextView.class);
    target.mTxtLegalNo = Utils.findRequiredViewAsType(source, R.id.txt_legal_no, "field 'mTxtLegalNo'", TextView.class);
    target.mTxtLegalIdentifier = Utils.findRequiredViewAsType(source, R.id.txt_legal_identifier, "field 'mTxtLegalIdentifier'", TextView.class);
    target.mImgCompanyLicense = Utils.findRequiredViewAsType(source, R.id.img_company_license, "field 'mImgCompanyLicense'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here rather than touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtTitle = null;
    target.mTxtCompanyName = null;
    target.mTxtLegalName = null;
    target.mTxtLegalNo = null;
    target.mTxtLegalIdentifier = null;
    target.mImgCompanyLicense = null;

    view2131296648.setOnClickListener(null);
    view2131296648 = null;

    this.target = null;
  }
}
