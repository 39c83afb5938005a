/*
 * Wires ProductLibraryDetailActivity's @BindView fields and its onViewClicked handler to views in
 * the given layout, then reverses that in unbind. The constructor resolves each id in source and
 * casts the view to the field type. It attaches a debouncing click listener to the two tab texts
 * and the back button and keeps private handles to those three views. unbind may run once; it
 * clears the eight activity fields, removes the three listeners and drops target.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import net.melvelin.mall.R;

public class ProductLibraryDetailActivity_ViewBinding<T extends ProductLibraryDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Handles kept only so unbind can detach the listeners; img_back has no activity field, so
     * imgBackView is its only reference here.
     */
    private View txtProductContentView;
    private View txtProductPreviewView;
    private View imgBackView;

    /**
     * Throws IllegalStateException, naming the field or method from the description string, if any
     * id is absent from source, so the layout must declare all eight field ids and img_back.
     */
    @UiThread
    public ProductLibraryDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
        target.mContactFragment = Utils.findRequiredViewAsType(source, R.id.contact_fragment, "field 'mContactFragment'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.txt_product_content, "field 'mTxtProductContent' and method 'onViewClicked'");
        target.mTxtProductContent = Utils.castView(view, R.id.txt_product_content, "field 'mTxtProductContent'", TextView.class);
        txtProductContentView = view;
        // Each click is forwarded to onViewClicked, which switches on the clicked view's id; the
        // debouncing base class swallows taps that arrive before the previous one is released.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_product_preview, "field 'mTxtProductPreview' and method 'onViewClicked'");
        target.mTxtProductPreview = Utils.castView(view, R.id.txt_product_preview, "field 'mTxtProductPreview'", TextView.class);
        txtProductPreviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.mTxtProductPrice = Utils.findRequiredViewAsType(source, R.id.txt_product_price, "field 'mTxtProductPrice'", TextView.class);
        target.mTxtProductName = Utils.findRequiredViewAsType(source, R.id.txt_product_name, "field 'mTxtProductName'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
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
        // Guards against a second unbind, which would otherwise dereference the already-null
        // handles.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mScrollView = null;
        target.mContactFragment = null;
        target.mTxtProductContent = null;
        target.mTxtProductPreview = null;
        target.mBanner = null;
        target.mTxtProductPrice = null;
        target.mTxtProductName = null;
        target.mRecyclerView = null;

        // Each listener captures target, so it is removed before its handle and target are
        // dropped.
        txtProductContentView.setOnClickListener(null);
        txtProductContentView = null;
        txtProductPreviewView.setOnClickListener(null);
        txtProductPreviewView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;

        this.target = null;
    }
}
