/*
 * Looks up the main tab group in the given view tree and stores it on the activity, then clears it
 * on unbind. The lookup throws if the layout has no rg_main_tab view, and a second unbind throws
 * as well.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.melvelin.mall.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRgMainTab = Utils.findRequiredViewAsType(source, R.id.rg_main_tab, "field 'mRgMainTab'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRgMainTab = null;

    this.target = null;
  }
}
