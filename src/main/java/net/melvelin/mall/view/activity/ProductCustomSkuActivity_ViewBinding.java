/*
 * ButterKnife binding for ProductCustomSkuActivity. The constructor fills the title, confirm text,
 * input box and delete icon fields from source. It sends clicks on the confirm text, delete icon
 * and back text to target.onViewClicked through debouncing listeners. unbind clears those fields,
 * detaches the three listeners and refuses to run a second time.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.melvelin.mall.R;

public class ProductCustomSkuActivity_ViewBinding<T extends ProductCustomSkuActivity> implements Unbinder {
  /**
   * Becomes null after unbind; the null check there relies on this.
   */
  protected T target;

  /**
   * The three View fields exist only so unbind can later remove each click listener.
   */
  private View view2131297712;

  private View view2131296665;

  private View view2131297496;

  @UiThread
  public ProductCustomSkuActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted field description if the layout lacks the view or it has another type.
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    // The confirm text is both a field and a click target, so one lookup serves both and castView
    // checks the type.
    view = Utils.findRequiredView(source, R.id.txt_right, "field 'mTxtRight' and method 'onViewClicked'");
    target.mTxtRight = Utils.castView(view, R.id.txt_right, "field 'mTxtRight'", TextView.class);
    view2131297712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The input box has no click handler, so only the field is set.
    target.mEditSku = Utils.findRequiredViewAsType(source, R.id.edit_sku, "field 'mEditSku'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'mImgDelete' and method 'onViewClicked'");
    target.mImgDelete = Utils.castView(view, R.id.img_delete, "field 'mImgDelete'", ImageView.class);
    view2131296665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back text has only a click handler, so no activity field is assigned for it.
    view = Utils.findRequiredView(source, R.id.txt_back, "method 'onViewClicked'");
    view2131297496 = view;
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
    // A repeated call throws here instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtTitle = null;
    target.mTxtRight = null;
    target.mEditSku = null;
    target.mImgDelete = null;

    // Each listener is detached before its reference is dropped, so the views stop calling into
    // the activity after unbind.
    view2131297712.setOnClickListener(null);
    view2131297712 = null;
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131297496.setOnClickListener(null);
    view2131297496 = null;

    this.target = null;
  }
}
