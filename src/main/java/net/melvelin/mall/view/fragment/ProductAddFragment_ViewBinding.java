/*
 * Binds the fragment's annotated view fields to views inside the given root and routes clicks to
 * onViewClicked. Each ID is looked up as a required view and cast to its field's type. Each of the
 * six clickable IDs gets a DebouncingOnClickListener whose doClick forwards to
 * target.onViewClicked. Clickable views are also kept in private fields so unbind can detach their
 * listeners. unbind nulls the target's bound fields, removes the listeners and clears target, so a
 * second call throws IllegalStateException.
 */
package net.melvelin.mall.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.melvelin.mall.R;

public class ProductAddFragment_ViewBinding<T extends ProductAddFragment> implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Clickable views are kept only so that unbind can remove their listeners.
   */
  private View mBtnSubmitView;

  private View mTxtProductTypeView;

  private View mTxtProductBrandView;

  private View mImgSelectGroupView;

  private View mImgSelectDistributionView;

  private View mImgBackView;

  /**
   * Runs on the UI thread. source must contain every ID used here, including img_back, which is
   * wired for clicks only.
   */
  @UiThread
  public ProductAddFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable lookup, then cast into the matching typed field.
    View view;
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mRlTop'", RelativeLayout.class);
    target.mViewPlace = Utils.findRequiredView(source, R.id.view_placeholder, "field 'mViewPlace'");
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    // The description names both the field and the click method, so an error about a missing view
    // says what needed it.
    view = Utils.findRequiredView(source, R.id.mBtnSubmit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.mBtnSubmit, "field 'mBtnSubmit'", Button.class);
    mBtnSubmitView = view;
    // Clicks go through DebouncingOnClickListener before reaching onViewClicked, which filters
    // repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgProduct = Utils.findRequiredViewAsType(source, R.id.img_product_handle, "field 'mImgProduct'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEditProductName = Utils.findRequiredViewAsType(source, R.id.edit_product_name, "field 'mEditProductName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_product_type, "field 'mTxtProductType' and method 'onViewClicked'");
    target.mTxtProductType = Utils.castView(view, R.id.txt_product_type, "field 'mTxtProductType'", TextView.class);
    mTxtProductTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_product_brand, "field 'mTxtProductBrand' and method 'onViewClicked'");
    target.mTxtProductBrand = Utils.castView(view, R.id.txt_product_brand, "field 'mTxtProductBrand'", TextView.class);
    mTxtProductBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditProductFreight = Utils.findRequiredViewAsType(source, R.id.edit_product_freight, "field 'mEditProductFreight'", EditText.class);
    target.mEditProductPrice = Utils.findRequiredViewAsType(source, R.id.edit_product_price, "field 'mEditProductPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_select_group, "field 'mImgSelectGroup' and method 'onViewClicked'");
    target.mImgSelectGroup = Utils.castView(view, R.id.img_select_group, "field 'mImgSelectGroup'", ImageView.class);
    mImgSelectGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_select_distribution, "field 'mImgSelectDistribution' and method 'onViewClicked'");
    target.mImgSelectDistribution = Utils.castView(view, R.id.img_select_distribution, "field 'mImgSelectDistribution'", ImageView.class);
    mImgSelectDistributionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_back has no field on the fragment; it is bound only as a click target that finishes the
    // activity.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    mImgBackView = view;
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
    // Bindings can be cleared only once; the null target from a previous call triggers this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every view field is nulled so the fragment stops referencing views after unbinding.
    target.mRlTitle = null;
    target.mRlTop = null;
    target.mViewPlace = null;
    target.mTxtTitle = null;
    target.mBtnSubmit = null;
    target.mImgProduct = null;
    target.mRecyclerView = null;
    target.mEditProductName = null;
    target.mTxtProductType = null;
    target.mTxtProductBrand = null;
    target.mEditProductFreight = null;
    target.mEditProductPrice = null;
    target.mImgSelectGroup = null;
    target.mImgSelectDistribution = null;

    // Listeners are removed so the views no longer hold the fragment through the anonymous click
    // listeners.
    mBtnSubmitView.setOnClickListener(null);
    mBtnSubmitView = null;
    mTxtProductTypeView.setOnClickListener(null);
    mTxtProductTypeView = null;
    mTxtProductBrandView.setOnClickListener(null);
    mTxtProductBrandView = null;
    mImgSelectGroupView.setOnClickListener(null);
    mImgSelectGroupView = null;
    mImgSelectDistributionView.setOnClickListener(null);
    mImgSelectDistributionView = null;
    mImgBackView.setOnClickListener(null);
    mImgBackView = null;

    // Clearing target last marks this binding as released for the check at the top.
    this.target = null;
  }
}
