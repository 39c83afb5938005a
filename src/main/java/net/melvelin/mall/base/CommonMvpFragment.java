/*
 * Gives MVP fragments the IBaseView progress callbacks through one loading dialog. The dialog
 * cannot be cancelled by back or an outside touch, is created lazily and reused on later calls.
 */
package net.melvelin.mall.base;

import com.common.base.BaseMvpFragment;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import net.melvelin.mall.view.dialog.LoadingDialog;

public abstract class CommonMvpFragment<V extends IBaseView, P extends BasePresenter<V>> extends BaseMvpFragment<V,P> implements IBaseView {
    LoadingDialog dialog;

    @Override
    public void showProgress() {
        if (dialog == null) {
            // The dialog is built with getActivity(), so the first showProgress call has to happen
            // while the fragment is attached.
            dialog = new LoadingDialog.Builder(getActivity())
                    .setCancelable(false)
                    .setCancelOutside(false)
                    .create();
            dialog.show();
        } else {
            dialog.show();
        }
    }

    @Override
    public void hideProgress() {
        // Calling hide before any show, or twice in a row, does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
