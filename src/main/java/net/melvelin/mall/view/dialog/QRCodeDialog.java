/*
 * Shows a dialog with a title and an image loaded from a URL, and can save that image to shared
 * storage. The caller sets the title and URL through setTitle and setUrl before the view is
 * created, because initView reads them only once, inside onCreateView. Clicks on the close and
 * save views reach onViewClicked through QRCodeDialog_ViewBinding. Saving draws the image view
 * into a bitmap, writes it as a JPEG file, adds it to MediaStore and asks the media scanner to
 * index it. onStart stretches the window to the full screen size over a transparent background.
 */
package net.melvelin.mall.view.dialog;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.base.BaseApplication;
import com.common.utils.ToastUtil;
import com.luck.picture.lib.tools.ScreenUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import net.melvelin.mall.R;
import net.melvelin.mall.utils.RoundImageLoad;

public class QRCodeDialog extends DialogFragment {

    @BindView(R.id.img_qrcode)
    ImageView img_qrcode;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Read once by initView when the view is created, so changing it afterwards does not update a
     * dialog that is already shown.
     */
    private String title;
    private String qrcodeURL;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_qrcode, container, false);
        // Binding fills img_qrcode and tv_title, so it has to run before initView uses them.
        ButterKnife.bind(this, view);

        initView();

        return view;
    }


    private void initView() {
        tv_title.setText(title);
        RoundImageLoad.loadImageCenterCrop(getActivity(), qrcodeURL, img_qrcode);
    }


    /**
     * The save case has no break and falls into default, which only breaks, so nothing extra runs.
     */
    @OnClick({R.id.iv_close, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_save:
                //保存图片
                saveQrCode();
            default:
                break;
        }
    }

    /**
     * Steps run in order: render the bitmap, write the file, register it in MediaStore, broadcast
     * a scan, then show a toast. An IOException while writing returns early, so no MediaStore
     * entry and no toast follow. A FileNotFoundException from insertImage is only logged, and the
     * broadcast and toast still happen.
     */
    private void saveQrCode() {
        Bitmap bmp = getViewBitmap();
        if (bmp == null) {
            return;
        }
        // The current time in milliseconds keeps file names apart when saves happen in different
        // milliseconds.
        String fileName = "qrcode_" + System.currentTimeMillis() + ".jpg";
        File fileDir = new File(Environment.getExternalStorageDirectory(), "zzz/qrcode");
        if (!fileDir.exists()) {
            // The result of mkdirs is not checked; if the folder is missing, createNewFile below
            // throws IOException and the method returns early.
            fileDir.mkdirs();
        }
        File file = new File(fileDir, fileName);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            // The finally block closes the stream even when compress or flush throws.
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            try {
                // 70 is the JPEG quality on the 0 to 100 scale.
                bmp.compress(Bitmap.CompressFormat.JPEG, 70, bos);
                bos.flush();
            } finally {
                bos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        try {
            // insertImage copies the saved file into the MediaStore images collection, using
            // fileName as its title.
            MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getPath())));
        ToastUtil.showShort(BaseApplication.getInstance(), "保存成功");
        // Frees the drawing cache that getViewBitmap built.
        img_qrcode.destroyDrawingCache();
    }


    /**
     * Measures the image view unconstrained and builds its drawing cache, but the returned bitmap
     * comes from getBitmapByCanvas, which draws the view at its current laid-out size.
     * Bitmap.createBitmap throws if the width or height is 0, so this only works once the view has
     * been laid out.
     */
    public Bitmap getViewBitmap() {
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        img_qrcode.measure(w, h);
        img_qrcode.buildDrawingCache();
        Bitmap b = getBitmapByCanvas(img_qrcode);
        return b;
    }

    public Bitmap getBitmapByCanvas(View w) {
        // Size follows the view's current bounds, for example a 600 by 600 view gives an ARGB_8888
        // bitmap of 600 × 600 × 4 = 1,440,000 bytes.
        Bitmap bmp = Bitmap.createBitmap(w.getWidth(), w.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        // On API 11 and up, the view is re-measured with EXACTLY at its present size, so its
        // measurement matches its layout and no new layout pass is needed. The older branch
        // measures it unconstrained and lays it out at the measured size before drawing.
        if (Build.VERSION.SDK_INT >= 11) {
            w.measure(View.MeasureSpec.makeMeasureSpec(w.getWidth(),
                    View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(w.getHeight(),
                            View.MeasureSpec.EXACTLY));
        } else {
            w.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            w.layout(0, 0, w.getMeasuredWidth(), w.getMeasuredHeight());
        }
        w.draw(canvas);
        return bmp;
    }


    /**
     * Must be called before the dialog is shown, because it is read only when the view is created.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.qrcodeURL = url;
    }


    @Override
    public void onStart() {
        super.onStart();
        // getDialog() exists by onStart, so its window can be resized here.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        int dialogFragmentWidth = ScreenUtils.getScreenWidth(getContext());
        int dialogFragmentHeight = ScreenUtils.getScreenHeight(getContext());
        params.width = dialogFragmentWidth;
        params.height = dialogFragmentHeight;
        window.setAttributes(params);
        // A transparent window background lets only the layout's own drawing show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
