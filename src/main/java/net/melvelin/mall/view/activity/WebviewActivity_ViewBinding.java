/*
 * Binds a WebviewActivity's web view, title and right-side text views, and back button to views
 * found under a source view, and undoes it all in unbind. The constructor fills the target's
 * fields and sends back-button taps to onViewClicked. unbind clears those fields, detaches the
 * click listener and drops the target, so a second unbind throws IllegalStateException.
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

public class WebviewActivity_ViewBinding<T extends WebviewActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back button so unbind can remove its click listener; it is null after unbind.
   */
  private View view2131296648;

  @UiThread
  public WebviewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.txt_right = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txt_right'", TextView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.txt_right = null;
    target.mTxtTitle = null;

    view2131296648.setOnClickListener(null);
    view2131296648 = null;

    this.target = null;
  }
}
