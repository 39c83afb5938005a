/*
 * Connects ConsumeManageListActivity's view fields to the views found under the source view, and
 * routes clicks on img_back to onViewClicked. findRequiredViewAsType throws when a view is missing
 * or has the wrong type, so a layout without one of these ids fails at bind time. unbind reverses
 * every assignment, and a second call throws.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.melvelin.mall.R;

public class ConsumeManageListActivity_ViewBinding<T extends ConsumeManageListActivity> implements Unbinder {
    /**
     * The target is set in the constructor and cleared by unbind; null means the bindings are
     * already released.
     */
    protected T target;

    /**
     * view7f090188 is kept so that unbind can detach its click listener.
     */
    private View view7f090188;

    @UiThread
    public ConsumeManageListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'tv_title'", TextView.class);
        target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
        view7f090188 = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        // DebouncingOnClickListener drops rapid repeat clicks, so one quick double tap on back
        // calls onViewClicked only once.
        view7f090188.setOnClickListener(new DebouncingOnClickListener() {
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
        // This guard makes a repeated unbind fail loudly instead of clearing fields a second time.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.tv_title = null;
        target.mLayoutEmpty = null;
        // Removing the listener drops the anonymous listener's hold on the activity through its
        // captured target.
        view7f090188.setOnClickListener(null);
        view7f090188 = null;
        this.target = null;
    }
}
