/*
 * Connects WeChatApplyNameActivity to its layout. The title, the save text and the name input are
 * stored on the activity. The save, back and clear views all call its onViewClicked, which
 * branches on the view id. The three clickable views are kept here so unbind can remove their
 * listeners. unbind then nulls the activity fields and its own target, after which a second call
 * throws.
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

public class WeChatApplyNameActivity_ViewBinding<T extends WeChatApplyNameActivity> implements Unbinder {
  protected T target;

  private View txtRightView;

  private View txtBackView;

  private View imgDeleteView;

  @UiThread
  public WeChatApplyNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    // The save text is both a field and a click source, so a single lookup serves both.
    view = Utils.findRequiredView(source, R.id.txt_right, "field 'mTxtRight' and method 'onViewClicked'");
    target.mTxtRight = Utils.castView(view, R.id.txt_right, "field 'mTxtRight'", TextView.class);
    txtRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Declared as EditText here, so a layout view of another type makes this lookup throw.
    target.mEditWechatName = Utils.findRequiredViewAsType(source, R.id.edit_wechat_name, "field 'mEditWechatName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_back, "method 'onViewClicked'");
    txtBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The clear icon has no field on the activity and is looked up here only for its click.
    view = Utils.findRequiredView(source, R.id.img_delete, "method 'onViewClicked'");
    imgDeleteView = view;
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
    target.mTxtRight = null;
    target.mEditWechatName = null;

    // Each listener is removed before its reference is dropped, because the reference is the only
    // way left to reach the view.
    txtRightView.setOnClickListener(null);
    txtRightView = null;
    txtBackView.setOnClickListener(null);
    txtBackView = null;
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;

    this.target = null;
  }
}
