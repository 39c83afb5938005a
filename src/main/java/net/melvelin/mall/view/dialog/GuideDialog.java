/*
 * The host passes a drawable resource id with setImageResource and then shows the dialog.
 * onCreateView puts that image into the picture view and gives both the picture and the close icon
 * one listener that dismisses. onStart centers the window at nine tenths of the screen width.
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

import com.luck.picture.lib.tools.ScreenUtils;

import net.melvelin.mall.R;

/**
 * 引导图: one guide picture over the page. A tap on the picture or the close icon closes it.
 */
public class GuideDialog extends DialogFragment {
    ImageView mImgGuide;
    ImageView mImgClose;
    /**
     * Holds the resource id until onCreateView applies it to the picture.
     */
    private int imageResource;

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

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_guide, container, false);
        mImgGuide = view.findViewById(R.id.img_guide);
        mImgClose = view.findViewById(R.id.img_close);
        mImgGuide.setImageResource(imageResource);

        // One listener serves both views, so a tap anywhere on the picture closes the dialog just
        // as the close icon does.
        View.OnClickListener closeListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        };
        mImgGuide.setOnClickListener(closeListener);
        mImgClose.setOnClickListener(closeListener);
        return view;
    }

    /**
     * Call this before the dialog is shown; onCreateView reads it once.
     */
    public void setImageResource(int res) {
        this.imageResource = res;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // For example, a 1080-pixel-wide screen gives 1080 * 9 / 10 = 972 pixels.
        lp.width = ScreenUtils.getScreenWidth(getActivity()) * 9 / 10;//对话框的宽度
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
