/*
 * Binds the introduction screen's views into BusinessCardIntroduceActivity fields and sends clicks
 * on four views to its onViewClicked(View). Views that handle clicks are stored privately so
 * unbind() can detach their listeners. unbind() nulls the activity fields, removes those listeners
 * and clears target, and throws if called again.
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

public class BusinessCardIntroduceActivity_ViewBinding<T extends BusinessCardIntroduceActivity> implements Unbinder {
  protected T target;

  private View txtRightView;

  private View imgBackView;

  private View txtModelChangeView;

  private View txtIntroduceUseView;

  /**
   * Each required lookup throws IllegalStateException with its description if the id is missing
   * from source, so the layout must contain all nine ids used below.
   */
  @UiThread
  public BusinessCardIntroduceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_right, "field 'mTxtRight' and method 'onViewClicked'");
    target.mTxtRight = Utils.castView(view, R.id.txt_right, "field 'mTxtRight'", TextView.class);
    txtRightView = view;
    // Debounced so that repeated quick taps on confirm reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditIntroduceContent = Utils.findRequiredViewAsType(source, R.id.edit_introduce_content, "field 'mEditIntroduceContent'", EditText.class);
    target.mTxtIntroduceSize = Utils.findRequiredViewAsType(source, R.id.txt_introduce_size, "field 'mTxtIntroduceSize'", TextView.class);
    target.mTxtIntroduceModel = Utils.findRequiredViewAsType(source, R.id.txt_introduce_model, "field 'mTxtIntroduceModel'", TextView.class);
    target.mTxtModelTip = Utils.findRequiredViewAsType(source, R.id.txt_model_tip, "field 'mTxtModelTip'", TextView.class);
    // img_back, txt_model_change and txt_introduce_use only get listeners; the activity has no
    // fields for them.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_model_change, "method 'onViewClicked'");
    txtModelChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_introduce_use, "method 'onViewClicked'");
    txtIntroduceUseView = view;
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
    // A null target means unbind() already ran, and the view fields below would then be null too.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtTitle = null;
    target.mTxtRight = null;
    target.mEditIntroduceContent = null;
    target.mTxtIntroduceSize = null;
    target.mTxtIntroduceModel = null;
    target.mTxtModelTip = null;

    // Each listener captures target, so the listeners are removed before the stored references are
    // dropped.
    txtRightView.setOnClickListener(null);
    txtRightView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtModelChangeView.setOnClickListener(null);
    txtModelChangeView = null;
    txtIntroduceUseView.setOnClickListener(null);
    txtIntroduceUseView = null;

    this.target = null;
  }
}
