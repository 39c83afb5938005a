/*
 * Hosts show this dialog after setting an OnBtnClickListener and receive the entered code through
 * onConfirm. Cancel only closes it and never calls the listener. onStart centers the window at
 * four fifths of the screen width.
 */
package net.melvelin.mall.view.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.common.utils.ToastUtil;
import com.luck.picture.lib.tools.ScreenUtils;

import net.melvelin.mall.R;

/**
 * 输入联盟号: a number field with cancel and confirm. Confirm with an empty field only asks for the
 * number; otherwise the trimmed text goes to the listener and the dialog closes.
 */
public class CodeInputDialog extends DialogFragment implements View.OnClickListener {
    EditText mEditCode;
    TextView mTxtCancel;
    TextView mTxtConfirm;
    private OnBtnClickListener mOnBtnClickListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE with the current theme removes the dialog's title area before any view is
        // made.
        setStyle(DialogFragment.STYLE_NO_TITLE, getTheme());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//无title
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//背景透明

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_code_input, container, false);
        mEditCode = view.findViewById(R.id.edit_code);
        mTxtCancel = view.findViewById(R.id.txt_cancel);
        mTxtConfirm = view.findViewById(R.id.txt_confirm);

        // Both buttons share onClick, which tells them apart by view id.
        mTxtCancel.setOnClickListener(this);
        mTxtConfirm.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_cancel:
                dismiss();
                break;
            case R.id.txt_confirm:
                // Because the text is trimmed, a field holding only spaces counts as empty.
                String code = mEditCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showShort(getContext(), "请输入联盟号");
                    // Returning before dismiss keeps the dialog open so the user can type the
                    // number.
                    return;
                }
                // With no listener, confirm still closes the dialog and the code is dropped.
                if (mOnBtnClickListener != null) {
                    mOnBtnClickListener.onConfirm(code);
                }
                dismiss();
                break;
        }
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.mOnBtnClickListener = onBtnClickListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Multiplying before dividing keeps integer rounding small: on a 1080-pixel-wide screen,
        // 1080 * 4 / 5 = 864 pixels.
        lp.width = ScreenUtils.getScreenWidth(getActivity()) * 4 / 5;//对话框的宽度
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public interface OnBtnClickListener {
        /**
         * Receives the trimmed code, which is never empty here.
         */
        void onConfirm(String code);
    }
}
