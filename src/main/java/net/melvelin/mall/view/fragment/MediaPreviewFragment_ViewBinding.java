/*
 * Binds MediaPreviewFragment's player view from the source view by id, requiring it to be an
 * AliVodPlayerView, and clears it again on unbind. A second unbind throws because the target
 * reference is already null.
 */
package net.melvelin.mall.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelin.aliplayer.widget.AliVodPlayerView;

import net.melvelin.mall.R;

@SuppressWarnings("unchecked")
public class MediaPreviewFragment_ViewBinding<T extends MediaPreviewFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MediaPreviewFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.aliVodPlayerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'aliVodPlayerView'", AliVodPlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the reference keeps the fragment from holding the old player view after unbind.
    target.aliVodPlayerView = null;

    this.target = null;
  }
}
