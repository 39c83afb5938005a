/*
 * Wires LoginActivity to its layout with ButterKnife. The constructor finds each view in source,
 * stores it in the activity's fields and attaches debouncing listeners that forward taps to
 * onViewClicked. unbind reverses all of this: it clears the fields, removes the listeners and
 * marks the binding as used.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tuo.customview.VerificationCodeView;

import net.melvelin.mall.R;
import net.melvelin.mall.view.widget.CountDownButton;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    protected T target;

    /**
     * The clickable views are kept so that unbind can remove their listeners. This includes the
     * exit and protocol views, which have no field in the activity.
     */
    private View mBtnSmsCodeView;
    private View mBtnLoginView;
    private View mImgExitView;
    private View mBtnProtocol1View;
    private View mBtnProtocol2View;

    @UiThread
    public LoginActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is absent from the layout or the view has the wrong
        // type. The description string names the field in that error.
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.mTxtTitle, "field 'mTxtTitle'", TextView.class);
        target.mMEdtMobile = Utils.findRequiredViewAsType(source, R.id.mEdtMobile, "field 'mMEdtMobile'", EditText.class);
        // The button is found once, then used both as the typed field and as the view that gets
        // the click listener.
        view = Utils.findRequiredView(source, R.id.mBtnSmsCode, "field 'mMBtnSmsCode' and method 'onViewClicked'");
        target.mMBtnSmsCode = Utils.castView(view, R.id.mBtnSmsCode, "field 'mMBtnSmsCode'", CountDownButton.class);
        mBtnSmsCodeView = view;
        // The debouncing listener drops a second tap that arrives before the first is handled, so
        // onViewClicked does not run twice in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mMEdtSmsCode = Utils.findRequiredViewAsType(source, R.id.mEdtSmsCode, "field 'mMEdtSmsCode'", VerificationCodeView.class);
        view = Utils.findRequiredView(source, R.id.mBtnLogin, "field 'mMBtnLogin' and method 'onViewClicked'");
        target.mMBtnLogin = Utils.castView(view, R.id.mBtnLogin, "field 'mMBtnLogin'", Button.class);
        mBtnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_firm = Utils.findRequiredViewAsType(source, R.id.tv_firm, "field 'tv_firm'", TextView.class);
        // The exit and the two protocol views are bound only for clicks. Their description strings
        // name just the method.
        view = Utils.findRequiredView(source, R.id.mImgExit, "method 'onViewClicked'");
        mImgExitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mBtnProtocol1, "method 'onViewClicked'");
        mBtnProtocol1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mBtnProtocol2, "method 'onViewClicked'");
        mBtnProtocol2View = view;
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
        // Calling unbind twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields stops the activity from holding on to the views after unbinding.
        target.mTxtTitle = null;
        target.mMEdtMobile = null;
        target.mMBtnSmsCode = null;
        target.mMEdtSmsCode = null;
        target.mMBtnLogin = null;
        target.tv_firm = null;

        // Each listener is removed before its view reference is dropped. The listeners capture
        // target, so removing them releases it.
        mBtnSmsCodeView.setOnClickListener(null);
        mBtnSmsCodeView = null;
        mBtnLoginView.setOnClickListener(null);
        mBtnLoginView = null;
        mImgExitView.setOnClickListener(null);
        mImgExitView = null;
        mBtnProtocol1View.setOnClickListener(null);
        mBtnProtocol1View = null;
        mBtnProtocol2View.setOnClickListener(null);
        mBtnProtocol2View = null;

        // Cleared last, after the views and listeners have been released.
        this.target = null;
    }
}
