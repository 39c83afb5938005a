/*
 * Builds a confirm/cancel dialog from a fixed layout; callers set its title, secondary text and
 * button labels after construction. The constructor sets the content view, sizes the window, finds
 * the views and wires the clicks, so every setter relies on that work already being done. Either
 * button reports to an optional onAskSelectChange listener and then closes the dialog.
 */
package net.melvelin.mall.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.luck.picture.lib.tools.ScreenUtils;

import net.melvelin.mall.R;

/**
 * 升级对话框
 */
public class UpdateDialog extends Dialog implements View.OnClickListener {


    TextView mTxtTitle;
    TextView mTxtCurrentcy;
    Button mBtnCommit;
    Button mBtnCancel;

    public UpdateDialog(Context context, int theme) {
        super(context, theme);
        this.setContentView(R.layout.dialog_update);
        Window window = this.getWindow();
        // The int width times 9 is divided by the float 10f, so a 1080 px screen gives 9720 / 10f
        // = 972.0, cast to 972 px.
        WindowManager.LayoutParams params = window.getAttributes();
        // 设置dialog宽度为屏幕的9/10
        params.width = (int) (ScreenUtils.getScreenWidth(context) * 9 / 10f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        // initView must come first, because initEvent sets listeners on the buttons that initView
        // looks up.
        initView();
        initEvent();
    }

    private void initView() {
        mTxtTitle = (TextView) findViewById(R.id.txt_title_dialog);
        mTxtCurrentcy = (TextView) findViewById(R.id.txt_currency_dialog);
        mBtnCommit = (Button) findViewById(R.id.btn_commit_dialog);
        mBtnCancel = (Button) findViewById(R.id.btn_cancel_dialog);
    }

    private void initEvent() {
        mBtnCommit.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel_dialog://取消
                if (askSelectChange != null)
                    askSelectChange.selectCancel();
                break;
            case R.id.btn_commit_dialog://确定
                if (askSelectChange != null)
                    askSelectChange.selectOk();
                break;
            default:
                break;
        }
        // Dismisses after every button click, whether or not a listener is set.
        dismiss();
    }

    public void setTipText(String tipText) {
        mTxtTitle.setText(tipText);
    }

    public void setCurrentcuText(String tipText)  {
        mTxtCurrentcy.setText( tipText);
    }

    public void setBtnOkText(String btnOkText) {
        mBtnCommit.setText(btnOkText);
    }

    public void setBtnCancelText(String btnCancelText) {
        mBtnCancel.setText(btnCancelText);
    }

    /**
     * Stays null until setAskSelectListener is called; onClick checks it, so the dialog also works
     * without a listener.
     */
    onAskSelectChange askSelectChange;

    public void setAskSelectListener(onAskSelectChange askSelectChange) {
        this.askSelectChange = askSelectChange;
    }

    public interface onAskSelectChange {
        void selectCancel();

        void selectOk();
    }
}
