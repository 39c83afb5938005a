/*
 * Binds CompanyAuthActivity's views: the constructor looks up each required view by id in the
 * source view, casts it into the matching activity field and attaches debouncing click listeners
 * that all forward to onViewClicked. Views that only carry a click handler are kept in private
 * fields so unbind can detach their listeners. unbind may run only once; it nulls the activity
 * fields, removes the listeners and then drops the view references.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.melvelin.mall.R;

/**
 * The type parameter lets a subclass of the activity use these same bindings.
 */
public class CompanyAuthActivity_ViewBinding<T extends CompanyAuthActivity> implements Unbinder {
  /**
   * Held until unbind; set to null there, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * These eight views each get a click listener in the constructor and are kept only so unbind can
   * remove it.
   */
  private View txtRightView;

  private View imgCertView;

  private View imgStoreView;

  private View imgProtocolView;

  private View mBtnSubmitView;

  private View btnCommitView;

  private View txtProtocolView;

  private View btnProtocolView;

  /**
   * Must run on the main thread; each lookup is required, so Butter Knife throws if an id is
   * absent or of the wrong type, naming the quoted field or method in the message.
   */
  @UiThread
  public CompanyAuthActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // img_back gets a field but no click listener here.
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_right, "field 'mTxtRight' and method 'onViewClicked'");
    target.mTxtRight = Utils.castView(view, R.id.txt_right, "field 'mTxtRight'", TextView.class);
    txtRightView = view;
    // Butter Knife's debouncing listener ignores further clicks on any debounced view until a
    // posted re-enable runs on the main thread, so a double tap on submit yields one onViewClicked
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTxtAuthIng = Utils.findRequiredViewAsType(source, R.id.txt_auth_ing, "field 'mTxtAuthIng'", TextView.class);
    target.mEditCompanyName = Utils.findRequiredViewAsType(source, R.id.edit_company_name, "field 'mEditCompanyName'", EditText.class);
    target.mEditLegalName = Utils.findRequiredViewAsType(source, R.id.edit_legal_name, "field 'mEditLegalName'", EditText.class);
    target.mEditLegalNo = Utils.findRequiredViewAsType(source, R.id.edit_legal_no, "field 'mEditLegalNo'", EditText.class);
    target.mEditInviteCode = Utils.findRequiredViewAsType(source, R.id.edit_invite_code, "field 'mEditInviteCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_cert, "field 'mImgCert' and method 'onViewClicked'");
    target.mImgCert = Utils.castView(view, R.id.img_cert, "field 'mImgCert'", ImageView.class);
    imgCertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_store, "field 'mImgStore' and method 'onViewClicked'");
    target.mImgStore = Utils.castView(view, R.id.img_store, "field 'mImgStore'", ImageView.class);
    imgStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_protocol, "field 'mImgProtocol' and method 'onViewClicked'");
    target.mImgProtocol = Utils.castView(view, R.id.img_protocol, "field 'mImgProtocol'", ImageView.class);
    imgProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtnSubmit, "field 'mMBtnSubmit' and method 'onViewClicked'");
    target.mMBtnSubmit = Utils.castView(view, R.id.mBtnSubmit, "field 'mMBtnSubmit'", Button.class);
    mBtnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlAuthFail = Utils.findRequiredViewAsType(source, R.id.ll_auth_fail, "field 'mLlAuthFail'", LinearLayout.class);
    target.mTxtAuthFail = Utils.findRequiredViewAsType(source, R.id.txt_auth_fail, "field 'mTxtAuthFail'", TextView.class);
    target.rl_invite_code = Utils.findRequiredViewAsType(source, R.id.rl_invite_code, "field 'rl_invite_code'", RelativeLayout.class);
    target.txt_tip6 = Utils.findRequiredViewAsType(source, R.id.txt_tip6, "field 'txt_tip6'", TextView.class);
    target.tv_select_union = Utils.findRequiredViewAsType(source, R.id.tv_select_union, "field 'tv_select_union'", TextView.class);
    // btn_commit, txt_protocol and btn_protocol have no activity field; only their listener is
    // attached.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_protocol, "method 'onViewClicked'");
    txtProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_protocol, "method 'onViewClicked'");
    btnProtocolView = view;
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
    // A second call throws rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mImgBack = null;
    target.mTxtRight = null;
    target.mTxtAuthIng = null;
    target.mEditCompanyName = null;
    target.mEditLegalName = null;
    target.mEditLegalNo = null;
    target.mEditInviteCode = null;
    target.mImgCert = null;
    target.mImgStore = null;
    target.mImgProtocol = null;
    target.mMBtnSubmit = null;
    target.mLlAuthFail = null;
    target.mTxtAuthFail = null;
    target.rl_invite_code = null;
    target.txt_tip6 = null;
    target.tv_select_union = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners, which capture the activity.
    txtRightView.setOnClickListener(null);
    txtRightView = null;
    imgCertView.setOnClickListener(null);
    imgCertView = null;
    imgStoreView.setOnClickListener(null);
    imgStoreView = null;
    imgProtocolView.setOnClickListener(null);
    imgProtocolView = null;
    mBtnSubmitView.setOnClickListener(null);
    mBtnSubmitView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    txtProtocolView.setOnClickListener(null);
    txtProtocolView = null;
    btnProtocolView.setOnClickListener(null);
    btnProtocolView = null;
  }
}
