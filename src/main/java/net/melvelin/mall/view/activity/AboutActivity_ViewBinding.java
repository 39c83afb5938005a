/*
 * Connects AboutActivity's title, version and check views to the inflated layout, and routes
 * clicks on the check and back views to onViewClicked. The constructor looks each view up by id
 * and fails if one is missing. unbind undoes all of this and can run once; a second call throws.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.melvelin.mall.R;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  private View txtCheckView;

  private View imgBackView;

  @UiThread
  public AboutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtVersion = Utils.findRequiredViewAsType(source, R.id.txt_version, "field 'mTxtVersion'", TextView.class);
    // The check view is both a field and a click target, so it is found once, cast for the field
    // and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.txt_check, "field 'mTxtCheck' and method 'onViewClicked'");
    target.mTxtCheck = Utils.castView(view, R.id.txt_check, "field 'mTxtCheck'", TextView.class);
    txtCheckView = view;
    // Debouncing listeners drop rapid repeat clicks, so a single tap starts only one version
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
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
    target.mTxtVersion = null;
    target.mTxtCheck = null;

    // Listeners are cleared before the references are dropped, so the views no longer call back
    // into the activity.
    txtCheckView.setOnClickListener(null);
    txtCheckView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;

    this.target = null;
  }
}
