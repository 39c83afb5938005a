/*
 * Attaches BrandEditActivity's title, cover image, add placeholder and text box to the layout by
 * id. It sends clicks from the cover, add placeholder, back and submit views to the single
 * onViewClicked handler, which tells them apart by id. The constructor fails if any of these
 * required views is missing. unbind reverses the work in one pass and throws if the bindings were
 * already cleared.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.melvelin.mall.R;

public class BrandEditActivity_ViewBinding<T extends BrandEditActivity> implements Unbinder {
  protected T target;

  private View imgCoverView;

  private View llAddView;

  private View imgBackView;

  private View btnSubmitView;

  @UiThread
  public BrandEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'title'", TextView.class);
    // Views that are both a field and a click source are looked up once with findRequiredView.
    // They are then cast to their field type and kept so the listener can be removed later.
    view = Utils.findRequiredView(source, R.id.img_cover, "field 'img_cover' and method 'onViewClicked'");
    target.img_cover = Utils.castView(view, R.id.img_cover, "field 'img_cover'", ImageView.class);
    imgCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'll_add' and method 'onViewClicked'");
    target.ll_add = Utils.castView(view, R.id.ll_add, "field 'll_add'", LinearLayout.class);
    llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text box has no click handler here; its changes are tracked by the watcher that the
    // activity adds.
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back and submit are click-only, so only their listener references are kept.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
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

    target.title = null;
    target.img_cover = null;
    target.ll_add = null;
    target.tv_edit = null;

    // Each stored view loses its listener before its reference is dropped, so a late click cannot
    // reach a cleared activity.
    imgCoverView.setOnClickListener(null);
    imgCoverView = null;
    llAddView.setOnClickListener(null);
    llAddView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
