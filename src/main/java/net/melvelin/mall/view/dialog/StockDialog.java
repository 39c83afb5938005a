/*
 * Shows a centered dialog with one text field for a stock group name. Confirm passes the trimmed
 * text to the optional OnHandleListener and closes the dialog; the close icon and the cancel text
 * close it without reporting. The width is set to nine tenths of the screen in onStart.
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

public class StockDialog extends DialogFragment implements View.OnClickListener{

    ImageView mImgClose;
    EditText edit_stock_group;
    TextView mTxtCancel;
    TextView mTxtConfirm;
    private OnHandleListener onHandleListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, getTheme());
    }


    /**
     * Inflates the layout over a transparent window background and wires the three clickable
     * views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_stock, container, false);

        mImgClose = view.findViewById(R.id.img_close);
        edit_stock_group = view.findViewById(R.id.edit_stock_group);
        mTxtCancel = view.findViewById(R.id.txt_cancel);
        mTxtConfirm = view.findViewById(R.id.txt_confirm);

        initEvent();
        return view;
    }

    private void initEvent() {
        mImgClose.setOnClickListener(this);
        mTxtCancel.setOnClickListener(this);
        mTxtConfirm.setOnClickListener(this);
    }

    /**
     * One handler for all three views: the close icon and cancel share a branch, and confirm
     * reports before dismissing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
            case R.id.txt_cancel:
                dismiss();
                break;
            case R.id.txt_confirm:
                // An empty field reports an empty string; the dialog is dismissed whether or not a
                // listener is set.
                if (onHandleListener != null) {
                    onHandleListener.confirm(edit_stock_group.getText().toString().trim());
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setOnHandleListener(OnHandleListener onHandleListener) {
        this.onHandleListener = onHandleListener;
    }

    public interface OnHandleListener {
        void confirm(String groupName);
    }


    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // Multiplying before dividing keeps the integer math exact enough: a 1080 px screen gives
        // 9720 / 10 = 972 px.
        params.width = ScreenUtils.getScreenWidth(getActivity()) * 9 / 10;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0));

    }
}
