/*
 * Connects CatEditActivity's bound fields and its onViewClicked handler to the views of its
 * layout, and later releases them. The constructor looks up each required view in source and
 * assigns it to the target's field. The four clickable views each get a debouncing listener that
 * forwards to onViewClicked, and each of them is kept in a field so unbind can detach its
 * listener. unbind clears the target's fields, the listeners and the target itself, and it can run
 * only once.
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

public class CatEditActivity_ViewBinding<T extends CatEditActivity> implements Unbinder {
  protected T target;

  private View view2131296661;

  private View view2131296790;

  private View view2131296648;

  private View view2131296369;

  /**
   * Every lookup is required, so the layout must contain txt_title, img_cover, ll_add, tv_edit,
   * img_back and btn_submit.
   */
  @UiThread
  public CatEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'title'", TextView.class);
    // img_cover and ll_add are both fields and click targets, so a single lookup feeds both the
    // cast and the listener.
    view = Utils.findRequiredView(source, R.id.img_cover, "field 'img_cover' and method 'onViewClicked'");
    target.img_cover = Utils.castView(view, R.id.img_cover, "field 'img_cover'", ImageView.class);
    view2131296661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'll_add' and method 'onViewClicked'");
    target.ll_add = Utils.castView(view, R.id.ll_add, "field 'll_add'", LinearLayout.class);
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", EditText.class);
    // img_back and btn_submit only get click handling; no field on the activity is set for them.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131296648 = view;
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
    T target = this.target;
    // A second call throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.img_cover = null;
    target.ll_add = null;
    target.tv_edit = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131296661.setOnClickListener(null);
    view2131296661 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;

    this.target = null;
  }
}
