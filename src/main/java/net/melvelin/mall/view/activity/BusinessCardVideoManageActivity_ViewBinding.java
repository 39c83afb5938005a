/*
 * Binds BusinessCardVideoManageActivity's view fields and click handler to the inflated layout.
 * The constructor looks up nine field views by id and casts them into target. It attaches
 * debouncing listeners that forward clicks from five views to onViewClicked, and it keeps those
 * five views so unbind can detach them. unbind nulls every field and stored reference and fails if
 * called a second time.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;

import net.melvelin.mall.R;

public class BusinessCardVideoManageActivity_ViewBinding<T extends BusinessCardVideoManageActivity> implements Unbinder {
  /**
   * Activity being bound; set to null by unbind and checked there to reject a second call.
   */
  protected T target;

  /**
   * The stored views exist only so unbind can clear their click listeners.
   */
  private View imgMediaAddView;

  private View imgMediaCoverView;

  private View imgMediaDeleteView;

  private View imgMediaPlayView;

  private View imgBackView;

  @UiThread
  public BusinessCardVideoManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The title, switch and the three status views get fields only. The switch's change listener
    // is attached by the activity itself in initData, not here.
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'mSwitchButton'", SwitchButton.class);
    // Each clickable field is looked up once, then cast into the field, stored and given a
    // listener. The description string names both the field and the method in the error thrown for
    // a missing id.
    view = Utils.findRequiredView(source, R.id.img_media_add, "field 'mImgMediaAdd' and method 'onViewClicked'");
    target.mImgMediaAdd = Utils.castView(view, R.id.img_media_add, "field 'mImgMediaAdd'", ImageView.class);
    imgMediaAddView = view;
    // The debouncing listener drops a click that follows another immediately, so a double tap
    // cannot start the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_media_cover, "field 'mImgMediaCover' and method 'onViewClicked'");
    target.mImgMediaCover = Utils.castView(view, R.id.img_media_cover, "field 'mImgMediaCover'", ImageView.class);
    imgMediaCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_media_delete, "field 'mImgMediaDelete' and method 'onViewClicked'");
    target.mImgMediaDelete = Utils.castView(view, R.id.img_media_delete, "field 'mImgMediaDelete'", ImageView.class);
    imgMediaDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both the play icon and the cover forward to the same handler, which shares one case for
    // them.
    view = Utils.findRequiredView(source, R.id.img_media_play, "field 'mImgMediaPlay' and method 'onViewClicked'");
    target.mImgMediaPlay = Utils.castView(view, R.id.img_media_play, "field 'mImgMediaPlay'", ImageView.class);
    imgMediaPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlVideoStatus = Utils.findRequiredViewAsType(source, R.id.ll_video_status, "field 'mLlVideoStatus'", LinearLayout.class);
    target.mImgVideoStatus = Utils.findRequiredViewAsType(source, R.id.img_video_status, "field 'mImgVideoStatus'", ImageView.class);
    target.mTxtVideoStatus = Utils.findRequiredViewAsType(source, R.id.txt_video_status, "field 'mTxtVideoStatus'", TextView.class);
    // Back has a click listener but no field.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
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
    // Throws rather than dereferencing references that an earlier unbind already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtTitle = null;
    target.mSwitchButton = null;
    target.mImgMediaAdd = null;
    target.mImgMediaCover = null;
    target.mImgMediaDelete = null;
    target.mImgMediaPlay = null;
    target.mLlVideoStatus = null;
    target.mImgVideoStatus = null;
    target.mTxtVideoStatus = null;

    // Clearing each listener removes the views' references to the activity before the stored
    // references are dropped.
    imgMediaAddView.setOnClickListener(null);
    imgMediaAddView = null;
    imgMediaCoverView.setOnClickListener(null);
    imgMediaCoverView = null;
    imgMediaDeleteView.setOnClickListener(null);
    imgMediaDeleteView = null;
    imgMediaPlayView.setOnClickListener(null);
    imgMediaPlayView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;

    this.target = null;
  }
}
