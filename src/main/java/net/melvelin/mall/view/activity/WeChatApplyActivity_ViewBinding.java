/*
 * Wires a WeChatApplyActivity to its layout. The constructor looks up each required view under the
 * source root and stores it in the matching field of the target. It also hooks five clickable
 * views to the target's single onViewClicked, which tells them apart by view id. References to
 * those clickable views are kept here so unbind can detach their listeners later. unbind clears
 * the target's fields, removes every listener and drops the target, so a second call throws.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.melvelin.mall.R;
import net.melvelin.mall.view.widget.EditFormView;

public class WeChatApplyActivity_ViewBinding<T extends WeChatApplyActivity> implements Unbinder {
  /**
   * Becomes null once unbind has run, which is what the check at the top of unbind relies on to
   * refuse a second call.
   */
  protected T target;

  /**
   * Kept apart from the target's fields so unbind can still reach each clicked view to remove its
   * listener; img_back and img_guide_cert have no target field at all.
   */
  private View imgCertView;

  private View imgWechatView;

  private View mBtnSubmitView;

  private View imgBackView;

  private View imgGuideCertView;

  @UiThread
  public WeChatApplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent from the layout or
    // the view has another type; the quoted text names the member in that message.
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mEditWechatName = Utils.findRequiredViewAsType(source, R.id.edit_wechat_name, "field 'mEditWechatName'", EditFormView.class);
    target.mEditChainName = Utils.findRequiredViewAsType(source, R.id.edit_chain_name, "field 'mEditChainName'", EditFormView.class);
    target.mEditLegalName = Utils.findRequiredViewAsType(source, R.id.edit_legal_name, "field 'mEditLegalName'", EditFormView.class);
    target.mEditLegalNum = Utils.findRequiredViewAsType(source, R.id.edit_legal_num, "field 'mEditLegalNum'", EditFormView.class);
    // A view that is both a field and a click source is found once, cast for the field, then given
    // its listener.
    view = Utils.findRequiredView(source, R.id.img_cert, "field 'mImgCert' and method 'onViewClicked'");
    target.mImgCert = Utils.castView(view, R.id.img_cert, "field 'mImgCert'", ImageView.class);
    imgCertView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // released on the main thread, so a quick double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wechat, "field 'mImgWechat' and method 'onViewClicked'");
    target.mImgWechat = Utils.castView(view, R.id.img_wechat, "field 'mImgWechat'", ImageView.class);
    imgWechatView = view;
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
    // Back and guide views only need a click handler, so no target field is set for them.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_guide_cert, "method 'onViewClicked'");
    imgGuideCertView = view;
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

    target.mTxtTitle = null;
    target.mEditWechatName = null;
    target.mEditChainName = null;
    target.mEditLegalName = null;
    target.mEditLegalNum = null;
    target.mImgCert = null;
    target.mImgWechat = null;
    target.mMBtnSubmit = null;

    // Removing the listeners stops the anonymous listeners, which hold the target, from keeping
    // the activity reachable through these views.
    imgCertView.setOnClickListener(null);
    imgCertView = null;
    imgWechatView.setOnClickListener(null);
    imgWechatView = null;
    mBtnSubmitView.setOnClickListener(null);
    mBtnSubmitView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgGuideCertView.setOnClickListener(null);
    imgGuideCertView = null;

    // Clearing the target last makes any later unbind hit the IllegalStateException above.
    this.target = null;
  }
}
