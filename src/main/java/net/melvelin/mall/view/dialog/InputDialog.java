/*
 * The host sets the texts and an OnBtnClickListener, then shows the dialog. onCreateView applies
 * the texts and sends both buttons to onClick, which tells them apart by view id. onStart centers
 * the window at four fifths of the screen width.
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

import com.luck.picture.lib.tools.ScreenUtils;

import net.melvelin.mall.R;

/**
 * Centered dialog with a title, a text field whose hint is the description, and cancel and
 * confirm buttons. Both buttons tell the listener and close; confirm hands over the trimmed text.
 * The setters must be called before it is shown, because onCreateView reads them once.
 */
public class InputDialog extends DialogFragment implements View.OnClickListener {
    TextView mTxtTitle;
    EditText mEditInput;
    TextView mTxtCancel;
    TextView mTxtConfirm;
    /**
     * Each of these may be null; they stay unused until onCreateView runs.
     */
    private String title;
    private String des;
    private String cancelTxt;
    private String confirmTxt;
    /**
     * Optional: without it both buttons still close the dialog, and the typed text is dropped.
     */
    private OnBtnClickListener mOnBtnClickListener;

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

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_input, container, false);
        mTxtTitle = view.findViewById(R.id.txt_title);
        mEditInput = view.findViewById(R.id.edit_input);
        mTxtCancel = view.findViewById(R.id.txt_cancel);
        mTxtConfirm = view.findViewById(R.id.txt_confirm);

        // An empty text keeps the text from the layout.
        if (!TextUtils.isEmpty(title)) {
            mTxtTitle.setText(title);
        }
        // Unlike the other texts, the hint is applied even when des is null or empty, which
        // replaces any hint set in the layout.
        mEditInput.setHint(des);
        if (!TextUtils.isEmpty(cancelTxt)) {
            mTxtCancel.setText(cancelTxt);
        }
        if (!TextUtils.isEmpty(confirmTxt)) {
            mTxtConfirm.setText(confirmTxt);
        }

        mTxtCancel.setOnClickListener(this);
        mTxtConfirm.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_cancel:
                if (mOnBtnClickListener != null) {
                    // Cancel reports to the listener but passes no text.
                    mOnBtnClickListener.onCancel();
                }
                dismiss();
                break;
            case R.id.txt_confirm:
                if (mOnBtnClickListener != null) {
                    // Empty input is not rejected: a blank or all-space field reaches onConfirm as
                    // an empty string.
                    mOnBtnClickListener.onConfirm(mEditInput.getText().toString().trim());
                }
                dismiss();
                break;
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setCancelTxt(String txt) {
        this.cancelTxt = txt;
    }

    public void setConfirmTxt(String txt) {
        this.confirmTxt = txt;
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
        // For example, a 1080-pixel-wide screen gives 1080 * 4 / 5 = 864 pixels.
        lp.width = ScreenUtils.getScreenWidth(getActivity()) * 4 / 5;//对话框的宽度
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public interface OnBtnClickListener {
        void onCancel();

        /**
         * The text is already trimmed and may be empty.
         */
        void onConfirm(String text);
    }
}
