/*
 * Connects MineFragment to its inflated layout. The constructor looks up each required id, fills
 * the fragment's five view fields and attaches a debouncing click listener to eleven views; each
 * listener forwards to onViewClicked. References to the clicked views are kept so unbind can
 * detach their listeners. Unbind then nulls the fragment's fields and this object's target, and it
 * can run only once.
 */
package net.melvelin.mall.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.melvelin.mall.R;

/**
 * T is bounded by MineFragment so this class can set that fragment's package-private fields and
 * call onViewClicked directly, also for a subclass.
 */
public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  protected T target;

  /**
   * Each View field here holds a view that received a click listener, kept only so unbind can
   * clear it; seven of them have no matching field in the fragment.
   */
  private View imgMineLoginView;

  private View txtMineNameView;

  private View txtMineDescView;

  private View txtMineGuideView;

  private View imgMinePersonalView;

  private View imgMineIncomeView;

  private View txtMineCompanyView;

  private View txtMineFeedbackView;

  private View rlMineAboutView;

  private View btnLoginOutView;

  private View txtMineSettingView;

  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description names the field and
    // method it serves, so the failure message says which binding broke.
    view = Utils.findRequiredView(source, R.id.img_mine_login, "field 'mImgMineLogin' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before assigning it to the fragment
    // field.
    target.mImgMineLogin = Utils.castView(view, R.id.img_mine_login, "field 'mImgMineLogin'", ImageView.class);
    imgMineLoginView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so a quick
    // double tap does not open two screens; doClick passes the clicked view, whose id
    // onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_mine_name, "field 'mTxtMineName' and method 'onViewClicked'");
    target.mTxtMineName = Utils.castView(view, R.id.txt_mine_name, "field 'mTxtMineName'", TextView.class);
    txtMineNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_mine_desc, "field 'mTxtMineDesc' and method 'onViewClicked'");
    target.mTxtMineDesc = Utils.castView(view, R.id.txt_mine_desc, "field 'mTxtMineDesc'", TextView.class);
    txtMineDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The version text has no click method, so it is found and cast in one call and no view
    // reference is kept for it.
    target.mTxtVersion = Utils.findRequiredViewAsType(source, R.id.txt_version, "field 'mTxtVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_mine_guide, "field 'mTxtMineGuide' and method 'onViewClicked'");
    target.mTxtMineGuide = Utils.castView(view, R.id.txt_mine_guide, "field 'mTxtMineGuide'", TextView.class);
    txtMineGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound only for clicks are found but never cast, because no fragment field receives
    // them.
    view = Utils.findRequiredView(source, R.id.img_mine_personal, "method 'onViewClicked'");
    imgMinePersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_mine_income, "method 'onViewClicked'");
    imgMineIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_mine_company, "method 'onViewClicked'");
    txtMineCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_mine_feedback, "method 'onViewClicked'");
    txtMineFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_about, "method 'onViewClicked'");
    rlMineAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_out, "method 'onViewClicked'");
    btnLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_mine_setting, "method 'onViewClicked'");
    txtMineSettingView = view;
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
    // A second unbind, or one after the target was cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment's fields are nulled first so it no longer holds views from a destroyed layout.
    target.mImgMineLogin = null;
    target.mTxtMineName = null;
    target.mTxtMineDesc = null;
    target.mTxtVersion = null;
    target.mTxtMineGuide = null;

    // Each listener captures target, so it is removed before the reference is dropped; otherwise
    // the view would keep the fragment reachable.
    imgMineLoginView.setOnClickListener(null);
    imgMineLoginView = null;
    txtMineNameView.setOnClickListener(null);
    txtMineNameView = null;
    txtMineDescView.setOnClickListener(null);
    txtMineDescView = null;
    txtMineGuideView.setOnClickListener(null);
    txtMineGuideView = null;
    imgMinePersonalView.setOnClickListener(null);
    imgMinePersonalView = null;
    imgMineIncomeView.setOnClickListener(null);
    imgMineIncomeView = null;
    txtMineCompanyView.setOnClickListener(null);
    txtMineCompanyView = null;
    txtMineFeedbackView.setOnClickListener(null);
    txtMineFeedbackView = null;
    rlMineAboutView.setOnClickListener(null);
    rlMineAboutView = null;
    btnLoginOutView.setOnClickListener(null);
    btnLoginOutView = null;
    txtMineSettingView.setOnClickListener(null);
    txtMineSettingView = null;

    this.target = null;
  }
}
