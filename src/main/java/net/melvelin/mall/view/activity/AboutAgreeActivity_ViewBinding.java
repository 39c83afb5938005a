/*
 * Binds AboutAgreeActivity's web view and title to the layout by id, and wires the back view's
 * click to onViewClicked, which takes no view argument. unbind nulls those fields, detaches the
 * listener and clears the target. It throws if called a second time.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.melvelin.mall.R;

public class AboutAgreeActivity_ViewBinding<T extends AboutAgreeActivity> implements Unbinder {
  protected T target;

  private View imgBackView;

  @UiThread
  public AboutAgreeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.webViewAbout = Utils.findRequiredViewAsType(source, R.id.web_view_about, "field 'webViewAbout'", WebView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    // The back view is kept only so its listener can be removed later; it has no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webViewAbout = null;
    target.mTxtTitle = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;

    this.target = null;
  }
}
