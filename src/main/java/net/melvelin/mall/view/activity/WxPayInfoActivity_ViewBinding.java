/*
 * Binds the WeChat Pay application form's views onto WxPayInfoActivity's fields and routes
 * thirteen click targets to the activity's one onViewClicked handler. The constructor looks up
 * each view by id: some views are only fields, some are fields that are also clickable, and some
 * are only clickable. Every clickable view is stored in a private field so that unbind can remove
 * its listener. unbind nulls all bound fields and listeners in one pass, and it throws if it is
 * called a second time.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.melvelin.mall.R;
import net.melvelin.mall.view.widget.CountDownButtonText;
import net.melvelin.mall.view.widget.EditFormView;

public class WxPayInfoActivity_ViewBinding<T extends WxPayInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Each of the following thirteen private View fields keeps exactly one clickable view for
   * unbind. None of them is read anywhere else in this class.
   */
  private View view2131296680;

  private View view2131296679;

  private View view2131297351;

  private View view2131297350;

  private View view2131296724;

  private View view2131296725;

  private View view2131297352;

  private View view2131296653;

  private View view2131296906;

  private View view2131296648;

  private View view2131296369;

  private View view2131297353;

  private View view2131296671;

  @UiThread
  public WxPayInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The activity's field for the txt_title view is named title rather than following the
    // m-prefixed style used in the other bindings.
    target.title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'title'", TextView.class);
    // The front and back ID-card images share onViewClicked with every other clickable view, so
    // the handler has to switch on the tapped view's id.
    view = Utils.findRequiredView(source, R.id.img_idcard_front, "field 'imgIdcardFront' and method 'onViewClicked'");
    target.imgIdcardFront = Utils.castView(view, R.id.img_idcard_front, "field 'imgIdcardFront'", ImageView.class);
    view2131296680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_idcard_back, "field 'imgIdcardBack' and method 'onViewClicked'");
    target.imgIdcardBack = Utils.castView(view, R.id.img_idcard_back, "field 'imgIdcardBack'", ImageView.class);
    view2131296679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBankNum = Utils.findRequiredViewAsType(source, R.id.et_bank_num, "field 'etBankNum'", EditText.class);
    // etBankRegion is bound as a plain field with no listener. Taps are caught by its surrounding
    // TextInputLayout, til_bank_region, which is wired next.
    target.etBankRegion = Utils.findRequiredViewAsType(source, R.id.et_bank_region, "field 'etBankRegion'", EditText.class);
    view = Utils.findRequiredView(source, R.id.til_bank_region, "field 'tilBankRegion' and method 'onViewClicked'");
    target.tilBankRegion = Utils.castView(view, R.id.til_bank_region, "field 'tilBankRegion'", TextInputLayout.class);
    view2131297351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is named tilBankType but is bound to the til_bank_name id. The quoted description
    // string names the field as the activity declares it.
    view = Utils.findRequiredView(source, R.id.til_bank_name, "field 'tilBankType' and method 'onViewClicked'");
    target.tilBankType = Utils.castView(view, R.id.til_bank_name, "field 'tilBankType'", TextInputLayout.class);
    view2131297350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // et_bank_name, til_bank_full_name and et_bank_full_name are bound with no listener, so only
    // the TextInputLayout above reacts to taps in this part of the form.
    target.et_bank_name = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'et_bank_name'", EditText.class);
    target.til_bank_full_name = Utils.findRequiredViewAsType(source, R.id.til_bank_full_name, "field 'til_bank_full_name'", TextInputLayout.class);
    target.et_bank_full_name = Utils.findRequiredViewAsType(source, R.id.et_bank_full_name, "field 'et_bank_full_name'", EditText.class);
    target.etStoreName = Utils.findRequiredViewAsType(source, R.id.et_store_name, "field 'etStoreName'", EditText.class);
    target.etStoreRegion = Utils.findRequiredViewAsType(source, R.id.et_store_region, "field 'etStoreRegion'", EditText.class);
    target.etStoreAddress = Utils.findRequiredViewAsType(source, R.id.et_store_address, "field 'etStoreAddress'", EditText.class);
    // The inner and outer store photos are each both a field and a click target, so each is found
    // as a View, cast to ImageView and then stored for unbind.
    view = Utils.findRequiredView(source, R.id.img_store_inner, "field 'imgStoreInner' and method 'onViewClicked'");
    target.imgStoreInner = Utils.castView(view, R.id.img_store_inner, "field 'imgStoreInner'", ImageView.class);
    view2131296724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_store_outter, "field 'imgStoreOutter' and method 'onViewClicked'");
    target.imgStoreOutter = Utils.castView(view, R.id.img_store_outter, "field 'imgStoreOutter'", ImageView.class);
    view2131296725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etChainName is bound as the app's EditFormView widget, not as an EditText, so any code that
    // reads it must use that widget's own API.
    target.etChainName = Utils.findRequiredViewAsType(source, R.id.et_chain_name, "field 'etChainName'", EditFormView.class);
    target.et_pay_product_name = Utils.findRequiredViewAsType(source, R.id.et_pay_product_name, "field 'et_pay_product_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.til_product_name, "field 'til_product_name' and method 'onViewClicked'");
    target.til_product_name = Utils.castView(view, R.id.til_product_name, "field 'til_product_name'", TextInputLayout.class);
    view2131297352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etServerPhone = Utils.findRequiredViewAsType(source, R.id.et_server_phone, "field 'etServerPhone'", EditText.class);
    target.etCertName = Utils.findRequiredViewAsType(source, R.id.et_cert_name, "field 'etCertName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_cert, "field 'img_cert' and method 'onViewClicked'");
    target.img_cert = Utils.castView(view, R.id.img_cert, "field 'img_cert'", ImageView.class);
    view2131296653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAdminPhone = Utils.findRequiredViewAsType(source, R.id.et_admin_phone, "field 'etAdminPhone'", EditText.class);
    // The SMS-code button is cast to the app's CountDownButtonText. Its tap goes through the same
    // onViewClicked as the rest of the form.
    view = Utils.findRequiredView(source, R.id.mBtnSmsCode, "field 'mMBtnSmsCode' and method 'onViewClicked'");
    target.mMBtnSmsCode = Utils.castView(view, R.id.mBtnSmsCode, "field 'mMBtnSmsCode'", CountDownButtonText.class);
    view2131296906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_auth_code = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'et_auth_code'", EditText.class);
    target.etAdminEmail = Utils.findRequiredViewAsType(source, R.id.et_admin_email, "field 'etAdminEmail'", EditText.class);
    // From here on, img_back, btn_submit, til_store_region and img_guide_cert get listeners but no
    // activity field, so they are found only as plain Views.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // til_store_region is clickable while etStoreRegion inside it is bound only as a field. This
    // mirrors the bank-region pair above.
    view = Utils.findRequiredView(source, R.id.til_store_region, "method 'onViewClicked'");
    view2131297353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_guide_cert, "method 'onViewClicked'");
    view2131296671 = view;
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
    // The null check is what makes a second unbind throw, because the reference is cleared on the
    // next line before any other work is done.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 25 activity fields bound in the constructor are nulled, including the fields whose views
    // also have listeners.
    target.title = null;
    target.imgIdcardFront = null;
    target.imgIdcardBack = null;
    target.etBankNum = null;
    target.etBankRegion = null;
    target.tilBankRegion = null;
    target.tilBankType = null;
    target.et_bank_name = null;
    target.til_bank_full_name = null;
    target.et_bank_full_name = null;
    target.etStoreName = null;
    target.etStoreRegion = null;
    target.etStoreAddress = null;
    target.imgStoreInner = null;
    target.imgStoreOutter = null;
    target.etChainName = null;
    target.et_pay_product_name = null;
    target.til_product_name = null;
    target.etServerPhone = null;
    target.etCertName = null;
    target.img_cert = null;
    target.etAdminPhone = null;
    target.mMBtnSmsCode = null;
    target.et_auth_code = null;
    target.etAdminEmail = null;

    // Listeners are removed from all thirteen stored views in the order they were set. Each stored
    // field is then nulled so the views no longer pin this binding.
    view2131296680.setOnClickListener(null);
    view2131296680 = null;
    view2131296679.setOnClickListener(null);
    view2131296679 = null;
    view2131297351.setOnClickListener(null);
    view2131297351 = null;
    view2131297350.setOnClickListener(null);
    view2131297350 = null;
    view2131296724.setOnClickListener(null);
    view2131296724 = null;
    view2131296725.setOnClickListener(null);
    view2131296725 = null;
    view2131297352.setOnClickListener(null);
    view2131297352 = null;
    view2131296653.setOnClickListener(null);
    view2131296653 = null;
    view2131296906.setOnClickListener(null);
    view2131296906 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
    view2131297353.setOnClickListener(null);
    view2131297353 = null;
    view2131296671.setOnClickListener(null);
    view2131296671 = null;
  }
}
