/*
 * Binds the search box, result list and placeholder of a UnionSearchActivity to its fields and
 * sends cancel-button clicks to its onViewClicked(). unbind may be called only once, and it clears
 * those fields and the cancel listener.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.melvelin.mall.R;

public class UnionSearchActivity_ViewBinding<T extends UnionSearchActivity> implements Unbinder {
    protected T target;

    /**
     * The cancel view is kept only so unbind can detach its listener; the activity has no field
     * for it.
     */
    private View view2131297498;

    @UiThread
    public UnionSearchActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTxtPlaceholder = Utils.findRequiredViewAsType(source, R.id.txt_placeholder, "field 'mTxtPlaceholder'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onViewClicked'");
        view2131297498 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the no-argument onViewClicked, which matches the activity's handler that
                // finishes it.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here because the first one set this.target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEditSearch = null;
        target.mRecyclerView = null;
        target.mTxtPlaceholder = null;

        view2131297498.setOnClickListener(null);
        view2131297498 = null;

        this.target = null;
    }
}
