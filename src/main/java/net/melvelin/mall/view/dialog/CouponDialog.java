/*
 * The host calls setNewData and setOnHandleListener, then shows the dialog. onCreateView copies
 * the four stored strings into the card's text views and wires the close icon and the action
 * button. onStart then centers the window at three quarters of the screen width.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.tools.ScreenUtils;

import net.melvelin.mall.R;

/**
 * Centered coupon card: its title, the amount taken off, the spend it starts from, and one action
 * button. The texts are shown as the caller wrote them. The action tells the listener and closes.
 */
public class CouponDialog extends DialogFragment {
    ImageView mImgClose;
    TextView mTxtTitle;
    TextView mTxtReduced;
    TextView mTxtStart;
    TextView mTxtAction;
    /**
     * These four strings are held until onCreateView puts them on screen; a null one shows as
     * empty text.
     */
    private String title;
    private String reduced;
    private String start;
    private String action;
    /**
     * Optional: the action button closes the dialog even when it is null.
     */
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

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_coupon, container, false);
        mImgClose = view.findViewById(R.id.img_close);
        mTxtTitle = view.findViewById(R.id.txt_coupon_title);
        mTxtReduced = view.findViewById(R.id.txt_coupon_reduced);
        mTxtStart = view.findViewById(R.id.txt_coupon_start);
        mTxtAction = view.findViewById(R.id.txt_coupon_action);

        mTxtTitle.setText(title);
        mTxtReduced.setText(reduced);
        mTxtStart.setText(start);
        mTxtAction.setText(action);

        // The close icon only dismisses and does not tell the listener.
        mImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mTxtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onHandleListener != null) {
                    // The listener runs before dismiss is requested.
                    onHandleListener.onHandle();
                }
                dismiss();
            }
        });
        return view;
    }

    /**
     * Call this before the dialog is shown; onCreateView reads the texts once.
     */
    public void setNewData(String title, String reduced, String start, String action) {
        this.title = title;
        this.reduced = reduced;
        this.start = start;
        this.action = action;
    }

    public void setOnHandleListener(OnHandleListener onHandleListener) {
        this.onHandleListener = onHandleListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // For example, a 1080-pixel-wide screen gives 1080 * 3 / 4 = 810 pixels.
        lp.width = ScreenUtils.getScreenWidth(getActivity()) * 3 / 4;//对话框的宽度
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public interface OnHandleListener {
        /**
         * Carries no data, since the card has a single action.
         */
        void onHandle();
    }
}
