/*
 * Links MediaPreviewActivity's fields to the views with matching ids under the given root and
 * sends clicks on the back and share images to onViewClicked. The two clickable views are also
 * kept here so unbind can remove their listeners before it clears the fields and the target.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.melvelin.mall.R;

public class MediaPreviewActivity_ViewBinding<T extends MediaPreviewActivity> implements Unbinder {
  protected T target;

  private View view2131296648;

  private View view2131296705;

  @UiThread
  public MediaPreviewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at once if the layout lacks the id, and the message names the field.
    target.mViewPagerMedia = Utils.findRequiredViewAsType(source, R.id.view_pager_media, "field 'mViewPagerMedia'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onViewClicked'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    view2131296648 = view;
    // Both images share one handler on the activity, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'mImgShare' and method 'onViewClicked'");
    target.mImgShare = Utils.castView(view, R.id.img_share, "field 'mImgShare'", ImageView.class);
    view2131296705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTxtIndicator = Utils.findRequiredViewAsType(source, R.id.txt_indicator, "field 'mTxtIndicator'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPagerMedia = null;
    target.mImgBack = null;
    target.mImgShare = null;
    target.mTxtIndicator = null;

    // Listeners are removed before the references are dropped, so the views stop pointing back at
    // the activity.
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131296705.setOnClickListener(null);
    view2131296705 = null;

    this.target = null;
  }
}
