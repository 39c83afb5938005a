/*
 * Wires a ShopStaffDetailActivity to its layout. The constructor looks up four views by id and
 * stores them in the activity's fields. It then gives five clickable views debounced listeners
 * that all forward to the activity's single onViewClicked, which tells them apart by view id. The
 * clickable views are kept in fields only so unbind can later detach their listeners. unbind may
 * run once; a second call throws, and after the first the activity's bound fields are null.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.melvelin.mall.R;

public class ShopStaffDetailActivity_ViewBinding<T extends ShopStaffDetailActivity> implements Unbinder {
  protected T target;

  private View view2131296648;

  private View view2131297712;

  private View view2131296659;

  private View view2131297757;

  private View view2131296369;

  /**
   * Each findRequiredView call fails with an exception naming the described field or method when
   * its id is missing from source, so the layout must contain all nine ids; the AsType variant
   * also checks the view's class.
   */
  @UiThread
  public ShopStaffDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", CollapsingToolbarLayout.class);
    target.mTxtStaffName = Utils.findRequiredViewAsType(source, R.id.txt_staff_name, "field 'mTxtStaffName'", TextView.class);
    target.mTxtStaffContact = Utils.findRequiredViewAsType(source, R.id.txt_staff_contact, "field 'mTxtStaffContact'", TextView.class);
    target.mTxtStaffRole = Utils.findRequiredViewAsType(source, R.id.txt_staff_role, "field 'mTxtStaffRole'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131296648 = view;
    // DebouncingOnClickListener drops further taps until the main thread has moved on, so a quick
    // double tap on any of these buttons reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_right, "method 'onViewClicked'");
    view2131297712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_contact, "method 'onViewClicked'");
    view2131296659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_staff_role_edit, "method 'onViewClicked'");
    view2131297757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view2131296369 = view;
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
    // Copying target into a local and nulling the field before anything else makes a second unbind
    // hit the check and throw instead of clearing the views twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mTxtStaffName = null;
    target.mTxtStaffContact = null;
    target.mTxtStaffRole = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that reference the activity.
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131297712.setOnClickListener(null);
    view2131297712 = null;
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
    view2131297757.setOnClickListener(null);
    view2131297757 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
  }
}
