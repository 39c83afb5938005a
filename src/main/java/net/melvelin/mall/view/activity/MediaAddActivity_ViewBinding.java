/*
 * Connects MediaAddActivity's annotated fields to views in the inflated layout, and routes clicks
 * on five views to the activity's single onViewClicked handler. The constructor looks up each view
 * by id and casts it to the field's type. For clickable views it also installs a listener that
 * forwards to the target. unbind reverses all of this. The binder holds the target and the
 * clickable views between the two calls, so it is built once per layout and can be unbound only
 * once.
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
import net.melvelin.mall.view.widget.NumberCircleProgressBar;

public class MediaAddActivity_ViewBinding<T extends MediaAddActivity> implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Each clickable view is kept here only so unbind can detach its listener. txt_back and
   * btn_media_release have no activity field, so these fields are the only references to them.
   */
  private View mTxtMediaAddView;

  private View mImgMediaCoverView;

  private View mImgMediaDeleteView;

  private View mTxtBackView;

  private View mBtnMediaReleaseView;

  @UiThread
  public MediaAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or the view has another type, and the quoted text
    // names the field in the error message.
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mEditMediaTitle = Utils.findRequiredViewAsType(source, R.id.edit_media_title, "field 'mEditMediaTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_media_add, "field 'mTxtMediaAdd' and method 'onViewClicked'");
    target.mTxtMediaAdd = Utils.castView(view, R.id.txt_media_add, "field 'mTxtMediaAdd'", TextView.class);
    mTxtMediaAddView = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method, and the activity tells them apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.mImgMediaPlay = Utils.findRequiredViewAsType(source, R.id.img_media_play, "field 'mImgMediaPlay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_media_cover, "field 'mImgMediaCover' and method 'onViewClicked'");
    target.mImgMediaCover = Utils.castView(view, R.id.img_media_cover, "field 'mImgMediaCover'", ImageView.class);
    mImgMediaCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mProgressMedia = Utils.findRequiredViewAsType(source, R.id.progress_media, "field 'mProgressMedia'", NumberCircleProgressBar.class);
    view = Utils.findRequiredView(source, R.id.img_media_delete, "field 'mImgMediaDelete' and method 'onViewClicked'");
    target.mImgMediaDelete = Utils.castView(view, R.id.img_media_delete, "field 'mImgMediaDelete'", ImageView.class);
    mImgMediaDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_back, "method 'onViewClicked'");
    mTxtBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_media_release, "method 'onViewClicked'");
    mBtnMediaReleaseView = view;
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
    // Checking first stops a second unbind from reaching the already-nulled view fields below,
    // where it would fail with a NullPointerException instead of this clearer error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtTitle = null;
    target.mEditMediaTitle = null;
    target.mTxtMediaAdd = null;
    target.mImgMediaPlay = null;
    target.mImgMediaCover = null;
    target.mProgressMedia = null;
    target.mImgMediaDelete = null;

    // Removing the listeners drops the views' references back to the activity, which are held
    // through the anonymous listener classes.
    mTxtMediaAddView.setOnClickListener(null);
    mTxtMediaAddView = null;
    mImgMediaCoverView.setOnClickListener(null);
    mImgMediaCoverView = null;
    mImgMediaDeleteView.setOnClickListener(null);
    mImgMediaDeleteView = null;
    mTxtBackView.setOnClickListener(null);
    mTxtBackView = null;
    mBtnMediaReleaseView.setOnClickListener(null);
    mBtnMediaReleaseView = null;

    this.target = null;
  }
}
