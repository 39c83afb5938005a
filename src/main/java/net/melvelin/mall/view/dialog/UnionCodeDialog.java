/*
 * Shows a centered dialog with a QR image and a labelled number, closed by tapping its close icon.
 * setNewData only stores the image source and the number, and onCreateView reads both while it
 * builds the view, so setNewData has to be called before the dialog is shown. onStart then sizes
 * the window to three quarters of the screen width and keeps its background transparent.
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
import net.melvelin.mall.utils.RoundImageLoad;

/**
 * 联盟号二维码
 */
public class UnionCodeDialog extends DialogFragment {

    ImageView mImgClose;
    ImageView mImgCode;
    TextView mTxtCode;
    private String num;
    private String qrCode;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the title area through the fragment style, so only the inflated layout is shown.
        setStyle(STYLE_NO_TITLE, getTheme());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_union_code, container, false);
        mImgClose = (ImageView) view.findViewById(R.id.img_close);
        mImgCode = (ImageView) view.findViewById(R.id.img_code);
        mTxtCode = (TextView) view.findViewById(R.id.txt_code);
        mImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The image and text use whatever qrCode and num hold at this moment. A later setNewData
        // call does not refresh a view that is already built, and a null num prints as "null"
        // after the label.
        RoundImageLoad.loadImageNormal(getContext(), qrCode, mImgCode);
        mTxtCode.setText("联盟号：" + num);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // Multiplying before dividing keeps integer precision, e.g. a 1080 px screen gives
        // 1080*3/4 = 810 px.
        params.width = ScreenUtils.getScreenWidth(getActivity()) * 3 / 4;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setNewData(String code, String num) {
        this.qrCode = code;
        this.num = num;
    }
}
