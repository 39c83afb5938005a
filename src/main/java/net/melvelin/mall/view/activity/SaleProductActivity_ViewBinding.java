/*
 * Fills a SaleProductActivity's view fields from a layout and routes clicks on eight views to the
 * activity's single onClick(View), each through a debouncing listener. The constructor looks up
 * every view by id in source and casts it where the field has a narrower type. Each clickable view
 * is also kept in a private field, so unbind can later detach its listener. unbind clears the
 * activity's fields, removes those listeners, then drops target; calling it a second time throws.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.melvelin.mall.R;

/**
 * The type parameter lets the same binding serve SaleProductActivity or any subclass of it, while
 * target keeps the concrete type.
 */
public class SaleProductActivity_ViewBinding<T extends SaleProductActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind; that null is how unbind detects a repeated call.
   */
  protected T target;

  /**
   * Holds the txt_cancel view after construction so unbind can remove its click listener; the
   * seven fields below do the same for the other clickable views.
   */
  private View view2131297498;

  private View view2131297712;

  private View view2131296800;

  private View view2131296796;

  private View view2131296872;

  private View view2131296953;

  private View view2131296706;

  private View view2131296648;

  /**
   * Must run on the UI thread, with source being the view tree that holds every listed id; a
   * missing id or a wrong type makes the lookup throw instead of leaving a field null.
   */
  @UiThread
  public SaleProductActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    // The view is looked up once and reused for three things: the typed field, the private field
    // kept for unbind, and the listener.
    view = Utils.findRequiredView(source, R.id.txt_cancel, "field 'txt_cancel' and method 'onClick'");
    target.txt_cancel = Utils.castView(view, R.id.txt_cancel, "field 'txt_cancel'", TextView.class);
    view2131297498 = view;
    // All eight listeners call the same target.onClick, so the activity has to tell the views
    // apart by the id of p0; the debouncing base drops a click that comes right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_right, "field 'txt_right' and method 'onClick'");
    target.txt_right = Utils.castView(view, R.id.txt_right, "field 'txt_right'", TextView.class);
    view2131297712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cat, "field 'll_cat' and method 'onClick'");
    target.ll_cat = Utils.castView(view, R.id.ll_cat, "field 'll_cat'", LinearLayout.class);
    view2131296800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_cat = Utils.findRequiredViewAsType(source, R.id.tv_cat, "field 'tv_cat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_brand, "field 'll_brand' and method 'onClick'");
    target.ll_brand = Utils.castView(view, R.id.ll_brand, "field 'll_brand'", LinearLayout.class);
    view2131296796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_brand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tv_brand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_source, "field 'll_source' and method 'onClick'");
    target.ll_source = Utils.castView(view, R.id.ll_source, "field 'll_source'", LinearLayout.class);
    view2131296872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
    // maskview is a plain View field, so the view is stored without the cast the other clickable
    // views go through.
    view = Utils.findRequiredView(source, R.id.maskview, "field 'maskview' and method 'onClick'");
    target.maskview = view;
    view2131296953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_share_promotion, "field 'img_share_promotion' and method 'onClick'");
    target.img_share_promotion = Utils.castView(view, R.id.img_share_promotion, "field 'img_share_promotion'", ImageView.class);
    view2131296706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_back has no field in the activity, so this private field is the only reference unbind
    // can use to clear its listener.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtTitle = null;
    target.mEditSearch = null;
    target.txt_cancel = null;
    target.txt_right = null;
    target.ll_cat = null;
    target.tv_cat = null;
    target.ll_brand = null;
    target.tv_brand = null;
    target.ll_source = null;
    target.tv_source = null;
    target.maskview = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mLayoutEmpty = null;
    target.img_share_promotion = null;

    // Removing each listener drops the anonymous class that captures target, so the views stop
    // keeping the activity alive.
    view2131297498.setOnClickListener(null);
    view2131297498 = null;
    view2131297712.setOnClickListener(null);
    view2131297712 = null;
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131296796.setOnClickListener(null);
    view2131296796 = null;
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
    view2131296953.setOnClickListener(null);
    view2131296953 = null;
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;

    // Nulled last, because the steps above still read target through the local copy.
    this.target = null;
  }
}
