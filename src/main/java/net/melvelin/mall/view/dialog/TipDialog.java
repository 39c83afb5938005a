/*
 * Shows a message dialog that the back key and outside touches cannot close, with an optional
 * title, a cancel button and a confirm button. Callers set the message, button texts, visibility
 * flags and listener before it is shown, and onCreateView applies them once. An empty button text
 * falls back to the text the layout already gives that button. Either button notifies the optional
 * listener and then dismisses.
 */
package net.melvelin.mall.view.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import net.melvelin.mall.R;

public class TipDialog extends DialogFragment implements View.OnClickListener {
    private CharSequence message;
    private Button btnCancel;
    private Button btnConfirm;
    private String cancelTxt;
    private String confirmTxt;
    private OnBtnClickListener mOnBtnClickListener;
    private boolean hideCancelBtn;
    private boolean hideConfirmBtn;
    private boolean hideBtnLayout;
    private boolean mShowTitle;

    /**
     * Empty strings give the getters a value they can call isEmpty on when no setter was used.
     */
    public TipDialog() {
        message = "";
        cancelTxt = "";
        confirmTxt = "";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not cancelable, so only the two buttons close the dialog.
        setCancelable(false);
        setStyle(STYLE_NO_TITLE, getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_tips, container);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        ViewGroup linearLayout = view.findViewById(R.id.ll_btn);
        btnCancel = view.findViewById(R.id.btn_cancel);
        btnConfirm = view.findViewById(R.id.btn_confirm);
        TextView title = view.findViewById(R.id.title);

        // The message goes into tv_title, while the separate title view only has its visibility
        // switched by mShowTitle.
        tvTitle.setText(getMessage());
        // The getters run before setText, so an empty stored text falls back to the layout's own
        // button label; reversing the order would make the fallback read back the label just set.
        btnCancel.setText(getCancelTxt());
        btnConfirm.setText(getConfirmTxt());

        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);

        // Hiding the button row hides both buttons whatever their own flags say.
        title.setVisibility(isShowTitle() ? View.VISIBLE : View.GONE);
        btnCancel.setVisibility(isHideCancelBtn() ? View.GONE : View.VISIBLE);
        btnConfirm.setVisibility(isHideConfirmBtn() ? View.GONE : View.VISIBLE);
        linearLayout.setVisibility(isHideBtnLayout() ? View.GONE : View.VISIBLE);

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }

    /**
     * Returns the stored text, or the confirm button's current trimmed text when none was set;
     * btnConfirm must already be looked up.
     */
    private String getConfirmTxt() {
        if (confirmTxt.isEmpty()) {
            return btnConfirm.getText().toString().trim();
        }
        return confirmTxt;
    }

    public void setConfirmTxt(String txt) {
        confirmTxt = txt;
    }

    /**
     * Same fallback as the confirm text, using the cancel button's current label.
     */
    @NonNull
    private String getCancelTxt() {
        if (cancelTxt.isEmpty()) {
            return btnCancel.getText().toString().trim();
        }
        return cancelTxt;
    }

    public void setCancelTxt(String txt) {
        cancelTxt = txt;
    }

    public void setMessage(CharSequence sequence) {
        message = sequence;
    }

    public CharSequence getMessage() {
        return message;
    }

    /**
     * Each button tells the listener, if any, and then dismisses.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                if (mOnBtnClickListener != null) {
                    mOnBtnClickListener.onCancel(v);
                }
                dismiss();
                break;
            case R.id.btn_confirm:
                if (mOnBtnClickListener != null) {
                    mOnBtnClickListener.onConfirm(v);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * These flags are read only in onCreateView, so changes after the view exists do not show.
     */
    public void setHideCancelBtn(boolean hide) {
        hideCancelBtn = hide;
    }

    private boolean isHideCancelBtn() {
        return hideCancelBtn;
    }

    public void setHideConfirmBtn(boolean hide) {
        hideConfirmBtn = hide;
    }

    private boolean isHideConfirmBtn() {
        return hideConfirmBtn;
    }

    public void setHideBtnLayout(boolean hide) {
        hideBtnLayout = hide;
    }

    private boolean isHideBtnLayout() {
        return hideBtnLayout;
    }

    public boolean isShowTitle() {
        return mShowTitle;
    }

    public void setShowTitle(boolean titleFlag) {
        this.mShowTitle = titleFlag;
    }

    /**
     * A null listener is ignored and any earlier listener stays.
     */
    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        if (onBtnClickListener != null) {
            mOnBtnClickListener = onBtnClickListener;
        }
    }

    /**
     * Both methods receive the clicked button and are called before the dialog dismisses.
     */
    public interface OnBtnClickListener {
        void onCancel(View v);

        void onConfirm(View v);
    }
}
