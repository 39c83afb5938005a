/*
 * Wires LoginOutActivity's cancel and confirm buttons to onViewClicked through debouncing
 * listeners. No view fields are assigned; the views are kept only so that unbind can detach the
 * listeners.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.melvelin.mall.R;

public class LoginOutActivity_ViewBinding<T extends LoginOutActivity> implements Unbinder {
    protected T target;

    /**
     * The views are held only for unbind. The activity declares no fields for them.
     */
    private View btnCancelView;
    private View btnConfirmView;

    @UiThread
    public LoginOutActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws if btn_cancel is missing from the layout.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        btnConfirmView = view;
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
        // Calling unbind a second time throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Removing the listeners drops their references to target.
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;

        this.target = null;
    }
}
