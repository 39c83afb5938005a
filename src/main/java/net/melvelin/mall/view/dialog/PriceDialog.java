/*
 * Collects a normal price and a group price in a centered dialog nine tenths of the screen wide.
 * Close and cancel only dismiss; confirm hands both trimmed entries to the OnHandleListener when
 * one is set and then dismisses. The values are passed as entered strings and may be empty.
 */
package net.melvelin.mall.view.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.tools.ScreenUtils;

import net.melvelin.mall.R;

public class PriceDialog extends DialogFragment implements View.OnClickListener {
    ImageView mImgClose;
    EditText mEditNormalPrice;
    EditText mEditGroupPrice;
    TextView mTxtCancel;
    TextView mTxtConfirm;
    private OnHandleListener onHandleListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, getTheme());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//无title
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//背景透明

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_price, container, false);
        mImgClose = view.findViewById(R.id.img_close);
        mEditNormalPrice = view.findViewById(R.id.edit_price_normal);
        mEditGroupPrice = view.findViewById(R.id.edit_price_group);
        mTxtCancel = view.findViewById(R.id.txt_cancel);
        mTxtConfirm = view.findViewById(R.id.txt_confirm);

        initEvent();
        return view;
    }

    /**
     * The dialog itself handles all three taps, and onClick tells them apart by view id.
     */
    private void initEvent() {
        mImgClose.setOnClickListener(this);
        mTxtCancel.setOnClickListener(this);
        mTxtConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
            // Close and cancel share one branch, and both dismiss without calling the listener.
            case R.id.txt_cancel:
                dismiss();
                break;
            case R.id.txt_confirm:
                if (onHandleListener != null) {
                    // Leading and trailing spaces are trimmed, so a blank field arrives as an
                    // empty string; the dialog closes whether or not a listener is set.
                    onHandleListener.confirm(mEditNormalPrice.getText().toString().trim(),
                            mEditGroupPrice.getText().toString().trim());
                }
                dismiss();
                break;
        }
    }

    public void setOnHandleListener(OnHandleListener onHandleListener) {
        // Null is accepted here, in which case confirm only dismisses.
        this.onHandleListener = onHandleListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // A 1080px wide screen gives a 972px dialog, and the center gravity keeps it mid-screen.
        lp.width = ScreenUtils.getScreenWidth(getActivity()) * 9 / 10;//对话框的宽度
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public interface OnHandleListener {
        /**
         * Receives the trimmed normal price text and group price text, in that order.
         */
        void confirm(String normalPrice, String groupPrice);
    }
}
