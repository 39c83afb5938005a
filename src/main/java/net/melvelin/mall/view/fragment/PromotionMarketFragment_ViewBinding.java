/*
 * Binds PromotionMarketFragment's list, empty layout and refresh container from its layout. Clicks
 * on the share icon go to the fragment's argument-free onViewClicked(). The icon has no fragment
 * field, so only this binder keeps it, so that unbind can detach its listener.
 */
package net.melvelin.mall.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.melvelin.mall.R;

public class PromotionMarketFragment_ViewBinding<T extends PromotionMarketFragment> implements Unbinder {
    protected T target;

    private View mImgSharePromotionView;

    /**
     * Each required lookup throws IllegalStateException if the id is missing from source.
     */
    @UiThread
    public PromotionMarketFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.img_share_promotion, "method 'onViewClicked'");
        mImgSharePromotionView = view;
        // The clicked view is not passed on, because the target method takes no arguments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mLayoutEmpty = null;
        target.mRefreshLayout = null;

        // Removing the listener lets the fragment be released even if the icon view outlives it.
        mImgSharePromotionView.setOnClickListener(null);
        mImgSharePromotionView = null;

        this.target = null;
    }
}
