/*
 * Binds the views of a ShopStaffUpdateActivity to its fields and click handler, and later undoes
 * that binding. The constructor finds each view by id inside the given source view, casts it, and
 * stores it in the target. Clicks on the role text, the submit button and the back image all go to
 * target.onViewClicked through ButterKnife's debouncing listeners. The three view fields keep the
 * clicked views so that unbind can detach their listeners. unbind may run only once per binding.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.melvelin.mall.R;

public class ShopStaffUpdateActivity_ViewBinding<T extends ShopStaffUpdateActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects a second call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131297756;

  private View view2131296908;

  private View view2131296648;

  @UiThread
  public ShopStaffUpdateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtStaffName = Utils.findRequiredViewAsType(source, R.id.txt_staff_name, "field 'mTxtStaffName'", TextView.class);
    target.mTxtStaffContact = Utils.findRequiredViewAsType(source, R.id.txt_staff_contact, "field 'mTxtStaffContact'", TextView.class);
    // The role text is both a field and a click source, so it is looked up once untyped and then
    // cast, and that single lookup serves both purposes.
    view = Utils.findRequiredView(source, R.id.txt_staff_role, "field 'mTxtStaffRole' and method 'onViewClicked'");
    target.mTxtStaffRole = Utils.castView(view, R.id.txt_staff_role, "field 'mTxtStaffRole'", TextView.class);
    view2131297756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtnSubmit, "field 'mMBtnSubmit' and method 'onViewClicked'");
    target.mMBtnSubmit = Utils.castView(view, R.id.mBtnSubmit, "field 'mMBtnSubmit'", Button.class);
    view2131296908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image has a click handler but no field, so no cast is done and nothing is assigned
    // to the target.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131296648 = view;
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
    // A repeated unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mTxtStaffName = null;
    target.mTxtStaffContact = null;
    target.mTxtStaffRole = null;
    target.mMBtnSubmit = null;

    // Listeners are cleared even though the target's fields are already null, because these views
    // still hold the anonymous listeners that refer to the target.
    view2131297756.setOnClickListener(null);
    view2131297756 = null;
    view2131296908.setOnClickListener(null);
    view2131296908 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
  }
}
