/*
 * Binds the views of ProductIndexActivity's layout into the activity's fields and routes clicks on
 * seven views to its single onViewClicked handler, then undoes both on unbind. The constructor
 * looks each view up by id in the source view and casts it to the field's type. For each clickable
 * view it keeps a private handle so the listener can be removed later. unbind may run at most
 * once, after construction; it nulls every bound field on the activity, detaches the seven
 * listeners and drops the target.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.melvelin.mall.R;

public class ProductIndexActivity_ViewBinding<T extends ProductIndexActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    protected T target;

    /**
     * Private handles to the views that got click listeners, kept only so unbind can detach them;
     * img_back and img_back2 have no activity field, so these handles are their only references
     * here.
     */
    private View imgRightView;
    private View imgAdd01View;
    private View txtProductView;
    private View txtDistributionView;
    private View txtChangeShopView;
    private View imgBackView;
    private View imgBack2View;

    @UiThread
    public ProductIndexActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view: the view is found once, cast into its
        // field, saved in its handle and given a listener.
        View view;
        target.mLlNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'mLlNormal'", LinearLayout.class);
        target.mContactFragment = Utils.findRequiredViewAsType(source, R.id.contact_fragment, "field 'mContactFragment'", FrameLayout.class);
        target.mRlTitle1 = Utils.findRequiredViewAsType(source, R.id.rl_title1, "field 'mRlTitle1'", RelativeLayout.class);
        target.mRlTitle2 = Utils.findRequiredViewAsType(source, R.id.rl_title2, "field 'mRlTitle2'", RelativeLayout.class);
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
        // findRequiredView plus castView is used here instead of findRequiredViewAsType because
        // the same untyped View is also needed for the listener and its handle.
        view = Utils.findRequiredView(source, R.id.img_right, "field 'mImgRight' and method 'onViewClicked'");
        target.mImgRight = Utils.castView(view, R.id.img_right, "field 'mImgRight'", ImageView.class);
        imgRightView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // released, so a quick double tap reaches onViewClicked once; the handler tells the seven
        // views apart by p0's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_add_01, "field 'img_add_01' and method 'onViewClicked'");
        target.img_add_01 = Utils.castView(view, R.id.img_add_01, "field 'img_add_01'", ImageView.class);
        imgAdd01View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_product, "field 'mTxtProduct' and method 'onViewClicked'");
        target.mTxtProduct = Utils.castView(view, R.id.txt_product, "field 'mTxtProduct'", TextView.class);
        txtProductView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_distribution, "field 'mTxtDistribution' and method 'onViewClicked'");
        target.mTxtDistribution = Utils.castView(view, R.id.txt_distribution, "field 'mTxtDistribution'", TextView.class);
        txtDistributionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_product, "field 'viewPager'", ViewPager.class);
        target.ll_change_shop = Utils.findRequiredViewAsType(source, R.id.ll_change_shop, "field 'll_change_shop'", LinearLayout.class);
        target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_change_shop, "field 'tv_change_shop' and method 'onViewClicked'");
        target.tv_change_shop = Utils.castView(view, R.id.tv_change_shop, "field 'tv_change_shop'", TextView.class);
        txtChangeShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // img_back and img_back2 are bound only for clicks, so the activity gets no field for
        // them.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back2, "method 'onViewClicked'");
        imgBack2View = view;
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
        // A second unbind fails here instead of reaching the already-null handles below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After these lines the activity no longer holds its views, and any later code touching
        // these fields sees null.
        target.mLlNormal = null;
        target.mContactFragment = null;
        target.mRlTitle1 = null;
        target.mRlTitle2 = null;
        target.mTxtTitle = null;
        target.ll_root = null;
        target.mImgRight = null;
        target.img_add_01 = null;
        target.mTxtProduct = null;
        target.mTxtDistribution = null;
        target.magicIndicator = null;
        target.viewPager = null;
        target.ll_change_shop = null;
        target.tv_shop_name = null;
        target.tv_change_shop = null;

        // Each listener is removed because its anonymous class keeps a reference to target; only
        // then is the handle dropped.
        imgRightView.setOnClickListener(null);
        imgRightView = null;
        imgAdd01View.setOnClickListener(null);
        imgAdd01View = null;
        txtProductView.setOnClickListener(null);
        txtProductView = null;
        txtDistributionView.setOnClickListener(null);
        txtDistributionView = null;
        txtChangeShopView.setOnClickListener(null);
        txtChangeShopView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        imgBack2View.setOnClickListener(null);
        imgBack2View = null;

        this.target = null;
    }
}
