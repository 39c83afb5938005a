/*
 * Binds BusinessCardVideoAddActivity's view fields and click handler to the inflated layout. The
 * constructor looks up each view by id and casts it into the matching field of target. It routes
 * clicks from five views to onViewClicked through debouncing listeners and keeps those five views
 * so unbind can detach the listeners later. unbind nulls the target's fields and its own
 * references, and it can succeed only once.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.melvelin.mall.R;
import net.melvelin.mall.view.widget.NumberCircleProgressBar;

public class BusinessCardVideoAddActivity_ViewBinding<T extends BusinessCardVideoAddActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * This and the other stored views are kept only so unbind can remove their click listeners.
   */
  private View txtMediaAddView;

  private View imgMediaCoverView;

  private View imgMediaDeleteView;

  private View txtBackView;

  private View btnMediaReleaseView;

  @UiThread
  public BusinessCardVideoAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.txt_media_add, "field 'mTxtMediaAdd' and method 'onViewClicked'");
    target.mTxtMediaAdd = Utils.castView(view, R.id.txt_media_add, "field 'mTxtMediaAdd'", TextView.class);
    txtMediaAddView = view;
    // The debouncing listener ignores a click that arrives right after another, so a quick double
    // tap does not open the gallery twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The play icon and progress bar get fields only, with no click handler.
    target.mImgMediaPlay = Utils.findRequiredViewAsType(source, R.id.img_media_play, "field 'mImgMediaPlay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_media_cover, "field 'mImgMediaCover' and method 'onViewClicked'");
    target.mImgMediaCover = Utils.castView(view, R.id.img_media_cover, "field 'mImgMediaCover'", ImageView.class);
    imgMediaCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mProgressMedia = Utils.findRequiredViewAsType(source, R.id.progress_media, "field 'mProgressMedia'", NumberCircleProgressBar.class);
    view = Utils.findRequiredView(source, R.id.img_media_delete, "field 'mImgMediaDelete' and method 'onViewClicked'");
    target.mImgMediaDelete = Utils.castView(view, R.id.img_media_delete, "field 'mImgMediaDelete'", ImageView.class);
    imgMediaDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back and release have a click listener but no field, so only their view references are kept.
    view = Utils.findRequiredView(source, R.id.txt_back, "method 'onViewClicked'");
    txtBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_media_release, "method 'onViewClicked'");
    btnMediaReleaseView = view;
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
    // A second call throws here instead of touching already-cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtMediaAdd = null;
    target.mImgMediaPlay = null;
    target.mImgMediaCover = null;
    target.mProgressMedia = null;
    target.mImgMediaDelete = null;

    // Removing the listeners drops their references to target, so the views no longer hold the
    // activity.
    txtMediaAddView.setOnClickListener(null);
    txtMediaAddView = null;
    imgMediaCoverView.setOnClickListener(null);
    imgMediaCoverView = null;
    imgMediaDeleteView.setOnClickListener(null);
    imgMediaDeleteView = null;
    txtBackView.setOnClickListener(null);
    txtBackView = null;
    btnMediaReleaseView.setOnClickListener(null);
    btnMediaReleaseView = null;

    this.target = null;
  }
}
