/*
 * Binds MediaPLayActivity's title, action and player views from the inflated layout and forwards
 * clicks on the action and back views to onViewClicked. The two clickable views are kept so unbind
 * can detach their listeners before every field and the target are cleared.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelin.aliplayer.widget.AliVodPlayerView;

import net.melvelin.mall.R;

public class MediaPLayActivity_ViewBinding<T extends MediaPLayActivity> implements Unbinder {
  protected T target;

  private View mTvShareView;

  private View mImgBackView;

  @UiThread
  public MediaPLayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type fails at once, with an error naming the field.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onViewClicked'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    mTvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.aliVodPlayerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'aliVodPlayerView'", AliVodPlayerView.class);
    // The back view has no activity field, so mImgBackView is the only reference used to detach
    // its listener later.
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
    // A second unbind throws here instead of failing on the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_share = null;
    target.tv_title = null;
    target.aliVodPlayerView = null;

    mTvShareView.setOnClickListener(null);
    mTvShareView = null;
    mImgBackView.setOnClickListener(null);
    mImgBackView = null;

    this.target = null;
  }
}
