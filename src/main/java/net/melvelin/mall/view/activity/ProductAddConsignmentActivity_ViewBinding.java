/*
 * Connects ProductAddConsignmentActivity's title, right-hand action, list, refresh layout and
 * empty view to the inflated layout through ButterKnife's helpers. It sends clicks on the
 * right-hand text and the back image to onViewClicked. Every lookup is required, so binding fails
 * if the layout lacks one of these ids or uses a different view type. unbind nulls the fields,
 * detaches both listeners, and throws if called again.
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

public class ProductAddConsignmentActivity_ViewBinding<T extends ProductAddConsignmentActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the click listeners set in the constructor.
     */
    private View mTxtRightView;

    private View mImgBackView;

    @UiThread
    public ProductAddConsignmentActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.txt_right, "field 'mTxtRight' and method 'onViewClicked'");
        target.mTxtRight = Utils.castView(view, R.id.txt_right, "field 'mTxtRight'", TextView.class);
        mTxtRightView = view;
        // Debounced so a fast double tap on the right-hand text does not send the bind request
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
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
        // Guards against a second unbind, when the fields have already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTxtTitle = null;
        target.mTxtRight = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mLayoutEmpty = null;

        mTxtRightView.setOnClickListener(null);
        mTxtRightView = null;
        mImgBackView.setOnClickListener(null);
        mImgBackView = null;

        this.target = null;
    }
}
