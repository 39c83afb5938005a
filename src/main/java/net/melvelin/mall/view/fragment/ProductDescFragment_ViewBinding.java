/*
 * Looks up the product-description screen's views in a root view and stores them in the fragment's
 * fields. It also attaches debounced click listeners to nine of those views, and every listener
 * forwards the clicked view to target.onViewClicked. The constructor must run once on the UI
 * thread before the fragment uses its views. unbind() undoes that work and may be called only
 * once. Between the two calls, the class keeps its own references to the clickable views, because
 * five of them have no field on the target.
 */
package net.melvelin.mall.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.melvelin.mall.R;
import net.melvelin.mall.view.widget.NumberCircleProgressBar;

public class ProductDescFragment_ViewBinding<T extends ProductDescFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  protected T target;

  /**
   * This field and the eight like it below hold each view that got a click listener, so unbind can
   * detach the listener even when the target has no field for that view.
   */
  private View mBtnSubmitView;

  private View mTxtMediaAddView;

  private View mImgMediaCoverView;

  private View mImgMediaDeleteView;

  private View mImgBackView;

  private View mTxtPreviewView;

  private View mBtnSaveView;

  private View mBtnSaveUseView;

  private View mTxtPreviewVideoView;

  @UiThread
  public ProductDescFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The same local variable is reused for each clickable view, because the lookup, the field
    // assignment and the listener all need the same instance.
    View view;
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mRlTop'", RelativeLayout.class);
    target.mViewPlace = Utils.findRequiredView(source, R.id.view_placeholder, "field 'mViewPlace'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    // The view is looked up once and then cast separately, so the untyped view can be kept for the
    // listener and the typed one stored in the target field.
    view = Utils.findRequiredView(source, R.id.mBtnSubmit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.mBtnSubmit, "field 'mBtnSubmit'", Button.class);
    mBtnSubmitView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on submit reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgProduct = Utils.findRequiredViewAsType(source, R.id.img_product_handle, "field 'mImgProduct'", ImageView.class);
    target.mLlHandle = Utils.findRequiredViewAsType(source, R.id.ll_handle, "field 'mLlHandle'", LinearLayout.class);
    target.mRecyclerViewVideo = Utils.findRequiredViewAsType(source, R.id.recycler_view_video, "field 'mRecyclerViewVideo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_media_add, "field 'mTxtMediaAdd' and method 'onViewClicked'");
    target.mTxtMediaAdd = Utils.castView(view, R.id.txt_media_add, "field 'mTxtMediaAdd'", TextView.class);
    mTxtMediaAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.mRlMediaAdd = Utils.findRequiredViewAsType(source, R.id.rl_media_add, "field 'mRlMediaAdd'", RelativeLayout.class);
    // Back, preview, save, save-use and preview-video are clickable only; nothing on the target is
    // assigned for them, so these private fields are their only reference.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    mImgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_preview, "method 'onViewClicked'");
    mTxtPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    mBtnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_use, "method 'onViewClicked'");
    mBtnSaveUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_preview_video, "method 'onViewClicked'");
    mTxtPreviewVideoView = view;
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
    // Reads the field into a local so the null check and the assignments below use one value.
    T target = this.target;
    // A second unbind, or an unbind after the bindings were cleared, fails here instead of calling
    // setOnClickListener on null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every view the constructor wrote into the target, so the fragment holds no views
    // after its layout is gone.
    target.mRlTitle = null;
    target.mRlTop = null;
    target.mViewPlace = null;
    target.mRecyclerView = null;
    target.mTxtTitle = null;
    target.mBtnSubmit = null;
    target.mImgProduct = null;
    target.mLlHandle = null;
    target.mRecyclerViewVideo = null;
    target.mTxtMediaAdd = null;
    target.mImgMediaPlay = null;
    target.mImgMediaCover = null;
    target.mProgressMedia = null;
    target.mImgMediaDelete = null;
    target.mRlMediaAdd = null;

    // Each listener captures the target, so removing it breaks the link from the view back to the
    // fragment; the view reference is then dropped as well.
    mBtnSubmitView.setOnClickListener(null);
    mBtnSubmitView = null;
    mTxtMediaAddView.setOnClickListener(null);
    mTxtMediaAddView = null;
    mImgMediaCoverView.setOnClickListener(null);
    mImgMediaCoverView = null;
    mImgMediaDeleteView.setOnClickListener(null);
    mImgMediaDeleteView = null;
    mImgBackView.setOnClickListener(null);
    mImgBackView = null;
    mTxtPreviewView.setOnClickListener(null);
    mTxtPreviewView = null;
    mBtnSaveView.setOnClickListener(null);
    mBtnSaveView = null;
    mBtnSaveUseView.setOnClickListener(null);
    mBtnSaveUseView = null;
    mTxtPreviewVideoView.setOnClickListener(null);
    mTxtPreviewVideoView = null;

    // Cleared last, after all views are released, so a repeated call trips the check above.
    this.target = null;
  }
}
