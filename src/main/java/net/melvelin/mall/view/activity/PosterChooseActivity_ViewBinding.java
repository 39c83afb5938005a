/*
 * Connects PosterChooseActivity's view fields and click handling to the inflated layout through
 * ButterKnife's helpers. The constructor looks up each required view by id and throws if a view is
 * missing or has the wrong type. It routes clicks on the share text and the back image to
 * onViewClicked through debouncing listeners. unbind reverses all of this and can be called only
 * once.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.melvelin.mall.R;

public class PosterChooseActivity_ViewBinding<T extends PosterChooseActivity> implements Unbinder {
    protected T target;

    /**
     * Views that get listeners here, kept so unbind can remove them.
     */
    private View mTxtShareView;

    private View mImgBackView;

    @UiThread
    public PosterChooseActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.txt_share, "field 'mTxtShare' and method 'onViewClicked'");
        target.mTxtShare = Utils.castView(view, R.id.txt_share, "field 'mTxtShare'", TextView.class);
        mTxtShareView = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, so one
        // burst of taps does not export twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rv_posters = Utils.findRequiredViewAsType(source, R.id.rv_posters, "field 'rv_posters'", RecyclerView.class);
        target.rv_thumbs = Utils.findRequiredViewAsType(source, R.id.rv_thumbs, "field 'rv_thumbs'", RecyclerView.class);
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
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTxtTitle = null;
        target.mTxtShare = null;
        target.rv_posters = null;
        target.rv_thumbs = null;

        mTxtShareView.setOnClickListener(null);
        mTxtShareView = null;
        mImgBackView.setOnClickListener(null);
        mImgBackView = null;

        this.target = null;
    }
}
