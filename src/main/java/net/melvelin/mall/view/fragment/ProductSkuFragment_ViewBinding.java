/*
 * Connects a ProductSkuFragment to its inflated layout. The constructor looks up nine views by id
 * and stores them in the fragment's fields. It also attaches debounced click listeners to four
 * views, and all four call the fragment's single onViewClicked(View), which must tell them apart
 * by id. This binder keeps its own references to the clickable views so unbind can detach their
 * listeners. unbind is meant to run once, after which both the fragment's fields and this binder's
 * references are null.
 */
package net.melvelin.mall.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.melvelin.mall.R;

public class ProductSkuFragment_ViewBinding<T extends ProductSkuFragment> implements Unbinder {
    /**
     * The fragment being bound. It becomes null in unbind, which is how a second unbind call is
     * detected.
     */
    protected T target;

    /**
     * Held only so unbind can remove its listener; the fragment also keeps the same view as
     * mBtnSubmit.
     */
    private View mBtnSubmitView;
    private View mImgBackView;
    private View mTxtSkuAddView;
    private View mTxtPriceBatchView;

    /**
     * Each required lookup throws IllegalStateException, quoting its description string, when the
     * id is absent from source, so a layout missing any of these ids fails here rather than with a
     * later null field.
     */
    @UiThread
    public ProductSkuFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
        target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mRlTop'", RelativeLayout.class);
        target.mViewPlace = Utils.findRequiredView(source, R.id.view_placeholder, "field 'mViewPlace'");
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        // The submit button is both stored and clickable. It is looked up once as a plain View and
        // then cast with castView, which fails if the view is not a Button.
        view = Utils.findRequiredView(source, R.id.mBtnSubmit, "field 'mBtnSubmit' and method 'onViewClicked'");
        target.mBtnSubmit = Utils.castView(view, R.id.mBtnSubmit, "field 'mBtnSubmit'", Button.class);
        mBtnSubmitView = view;
        // DebouncingOnClickListener drops a tap that arrives before the previous one has been
        // handled, so a quick double tap on submit calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mImgProduct = Utils.findRequiredViewAsType(source, R.id.img_product_handle, "field 'mImgProduct'", ImageView.class);
        target.mRecyclerViewSku = Utils.findRequiredViewAsType(source, R.id.recycler_view_sku, "field 'mRecyclerViewSku'", RecyclerView.class);
        target.mRecyclerViewProper = Utils.findRequiredViewAsType(source, R.id.recycler_view_proper, "field 'mRecyclerViewProper'", RecyclerView.class);
        target.mRlPriceBatch = Utils.findRequiredViewAsType(source, R.id.rl_price_batch, "field 'mRlPriceBatch'", RelativeLayout.class);
        // The back image, the add text and the batch-price text have no fragment fields; only
        // their listeners are wired and remembered here.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        mImgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_sku_add, "method 'onViewClicked'");
        mTxtSkuAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_price_batch, "method 'onViewClicked'");
        mTxtPriceBatchView = view;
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
        // Guards against a second unbind on the same binder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRlTitle = null;
        target.mRlTop = null;
        target.mViewPlace = null;
        target.mTxtTitle = null;
        target.mBtnSubmit = null;
        target.mImgProduct = null;
        target.mRecyclerViewSku = null;
        target.mRecyclerViewProper = null;
        target.mRlPriceBatch = null;

        // Removing the listeners drops the anonymous classes' hold on target, so the fragment can
        // be released even if these views outlive it.
        mBtnSubmitView.setOnClickListener(null);
        mBtnSubmitView = null;
        mImgBackView.setOnClickListener(null);
        mImgBackView = null;
        mTxtSkuAddView.setOnClickListener(null);
        mTxtSkuAddView = null;
        mTxtPriceBatchView.setOnClickListener(null);
        mTxtPriceBatchView = null;

        this.target = null;
    }
}
