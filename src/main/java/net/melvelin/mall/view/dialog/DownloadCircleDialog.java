package net.melvelin.mall.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.luck.picture.lib.tools.ScreenUtils;

import net.melvelin.mall.R;
import net.melvelin.mall.view.widget.NumberCircleProgressBar;

/**
 * 下载进度对话框: a ring with the percentage done and a line of status text. Back and outside taps
 * do not close it; the caller dismisses it when the download ends. The setters may be called from
 * any thread.
 */
public class DownloadCircleDialog extends Dialog {
    NumberCircleProgressBar mProgressBar;
    TextView mTxtMsg;

    public DownloadCircleDialog(Activity activity) {
        super(activity, R.style.CustomDialog);
        setContentView(R.layout.dialog_download_circle);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtils.getScreenWidth(activity) / 2;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        mProgressBar = (NumberCircleProgressBar) findViewById(R.id.progress_download);
        mTxtMsg = (TextView) findViewById(R.id.txt_download_msg);
    }

    /**
     * Percentage done, 0..100.
     */
    public void setProgress(int progress) {
        mProgressBar.setProgress(progress);
    }

    public void setMsg(final String msg) {
        mTxtMsg.post(new Runnable() {
            @Override
            public void run() {
                mTxtMsg.setText(msg);
            }
        });
    }
}
