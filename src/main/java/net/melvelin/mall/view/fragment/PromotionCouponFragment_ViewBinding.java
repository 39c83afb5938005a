/*
 * Binds PromotionCouponFragment's five annotated views from its layout. Clicks on the more text
 * and on the share icon go to the fragment's onViewClicked(View), which switches on the view id.
 * Both clickable views are also fragment fields, so each is looked up once, cast to its type, and
 * kept here for unbind.
 */
package net.melvelin.mall.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.melvelin.mall.R;

public class PromotionCouponFragment_ViewBinding<T extends PromotionCouponFragment> implements Unbinder {
    protected T target;

    private View mTxtMoreView;
    private View mImgSharePromotionView;

    /**
     * A missing id or a view of the wrong type throws IllegalStateException during binding, with
     * the quoted description in the message.
     */
    @UiThread
    public PromotionCouponFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.txt_more, "field 'mTxtMore' and method 'onViewClicked'");
        target.mTxtMore = Utils.castView(view, R.id.txt_more, "field 'mTxtMore'", TextView.class);
        mTxtMoreView = view;
        // The listener is debounced, so a quick double tap starts SaleProductActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.img_share_promotion, "field 'mImgSharePromotion' and method 'onViewClicked'");
        target.mImgSharePromotion = Utils.castView(view, R.id.img_share_promotion, "field 'mImgSharePromotion'", ImageView.class);
        mImgSharePromotionView = view;
        // Uses the same debounced routing; the fragment maps this id to the collection screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mTxtMore = null;
        target.mLayoutEmpty = null;
        target.mImgSharePromotion = null;
        target.mRefreshLayout = null;

        // Clearing the listeners releases the fragment held by the anonymous listener classes.
        mTxtMoreView.setOnClickListener(null);
        mTxtMoreView = null;
        mImgSharePromotionView.setOnClickListener(null);
        mImgSharePromotionView = null;

        this.target = null;
    }
}
