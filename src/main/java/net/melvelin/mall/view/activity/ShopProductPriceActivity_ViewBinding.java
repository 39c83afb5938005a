/*
 * Binds the title, the two price fields and the back and submit clicks of
 * ShopProductPriceActivity. Every lookup is required, so a missing view or a wrong type fails in
 * the constructor with the quoted field name. The two clickable views are kept only so unbind can
 * remove their listeners, and unbind throws if the target was already cleared.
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

public class ShopProductPriceActivity_ViewBinding<T extends ShopProductPriceActivity> implements Unbinder {
  protected T target;

  private View imgBackView;

  private View btnSubmitView;

  @UiThread
  public ShopProductPriceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mEditPriceTmall = Utils.findRequiredViewAsType(source, R.id.edit_price_tmall, "field 'mEditPriceTmall'", EditText.class);
    target.mEditPriceJd = Utils.findRequiredViewAsType(source, R.id.edit_price_jd, "field 'mEditPriceJd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    // Both clicks go to the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtnSubmit, "method 'onViewClicked'");
    btnSubmitView = view;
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
    this.target = null;

    // Clearing the fields keeps the activity from reaching views after unbinding.
    target.mTxtTitle = null;
    target.mEditPriceTmall = null;
    target.mEditPriceJd = null;

    // Listeners are removed before the holders are cleared, while the views can still be reached.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
