/*
 * ButterKnife binding for ProductAddIndexActivity. The constructor looks up each annotated view in
 * source and stores it in the matching target field. It routes clicks on the close icon, back
 * button and search text to target.onViewClicked through debouncing listeners. The three clickable
 * views are kept in fields so unbind can detach their listeners and drop every reference, and
 * unbind may run only once.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.melvelin.mall.R;

public class ProductAddIndexActivity_ViewBinding<T extends ProductAddIndexActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the close icon's click listener; the next two fields do the
   * same for back and search.
   */
  private View view2131296699;

  private View view2131296648;

  private View view2131297726;

  @UiThread
  public ProductAddIndexActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the quoted field, if the view is missing or of another
    // type.
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_product, "field 'viewPager'", ViewPager.class);
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    // The close icon is both a bound field and a click target, so it is looked up once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.img_search_close, "field 'mImgSearchClose' and method 'onViewClicked'");
    target.mImgSearchClose = Utils.castView(view, R.id.img_search_close, "field 'mImgSearchClose'", ImageView.class);
    view2131296699 = view;
    // Debouncing listeners ignore rapid repeat taps, so one quick double tap reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_search, "method 'onViewClicked'");
    view2131297726 = view;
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
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtTitle = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.mEditSearch = null;
    target.mImgSearchClose = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the activity.
    view2131296699.setOnClickListener(null);
    view2131296699 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131297726.setOnClickListener(null);
    view2131297726 = null;

    this.target = null;
  }
}
