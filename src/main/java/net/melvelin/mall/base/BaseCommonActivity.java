package net.melvelin.mall.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import com.common.base.BaseActivity;

import net.melvelin.mall.view.dialog.LoadingDialog;

/**
 * Base for the app's screens: onCreate sets the layout from setLayoutId, binds the views, then runs
 * initView and initData, in that order. Fragments hosted here (BaseCommonFragment) run their
 * transactions through it.
 */
public abstract class BaseCommonActivity extends BaseActivity {
    LoadingDialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayoutId());
        // Binding comes before initView so bound fields are set when it runs.
        ButterKnife.bind(this);
        initView(savedInstanceState);
        initData();
    }

    public abstract int setLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    /**
     * The dialog is built once and reused. Back and outside touches cannot close it, so only
     * hideProgress dismisses it.
     */
    public void showProgress() {
        if (dialog == null) {
            dialog = new LoadingDialog.Builder(this)
                    .setCancelable(false)
                    .setCancelOutside(false)
                    .create();
            dialog.show();
        } else {
            dialog.show();
        }
    }

    public void hideProgress() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideProgress();
        super.onDestroy();
    }
}
