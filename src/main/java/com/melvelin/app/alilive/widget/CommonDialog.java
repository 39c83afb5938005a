/*
 * Builds a modal dialog from a layout with an optional title (text and/or image), up to two
 * messages, a positive and a negative button, and extra click targets chosen by view id. Each
 * setter first stores its value in a field. Once the views have been looked up, the setter also
 * pushes the value to the view; before that, initUI copies the stored fields onto the views when
 * onCreate runs. Setters called before the dialog is first created are therefore held until then,
 * while later ones take effect at once. A main-thread Handler created in onCreate can dismiss the
 * dialog after a delay.
 */
package com.melvelin.app.alilive.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.utils.ScreenUtil;
import com.melvelin.app.alilive.R;

import java.util.HashMap;
import java.util.Map;

public class CommonDialog extends Dialog {

    private TextView titleTV;
    private View titleView;
    private View bottomView;
    private Button negativeBtn;
    private Button positiveBtn;

    /**
     * Layout that onCreate inflates. The one- and two-argument constructors set it to the common
     * dialog layout, and setLayoutId can replace it only until onCreate has run.
     */
    private int layoutId;

    private CharSequence title = "";
    private CharSequence message = "";
    private CharSequence message2 = "";
    private CharSequence positiveBtnTitle = "";
    private CharSequence negativeBtnTitle = "";
    private TextView messageTV;
    private TextView message2TV;
    private View bottomDivideView;
    private View btnDivideView;
    /**
     * Color and size fields start at the NO_TEXT_COLOR or NO_TEXT_SIZE sentinel, which means the
     * layout's own style is kept. Only a value that differs from the sentinel is applied to a
     * view.
     */
    private int titleTextColor = CommonDialog.NO_TEXT_COLOR;
    private int msgTextColor = CommonDialog.NO_TEXT_COLOR;
    private int positiveBtnTitleTextColor = CommonDialog.NO_TEXT_COLOR;
    private int negativeBtnTitleTextColor = CommonDialog.NO_TEXT_COLOR;
    private float titleTextSize = CommonDialog.NO_TEXT_SIZE;
    private float msgTextSize = CommonDialog.NO_TEXT_SIZE;
    private float positiveBtnTitleTextSize = CommonDialog.NO_TEXT_SIZE;
    private float negativeBtnTitleTextSize = CommonDialog.NO_TEXT_SIZE;
    /**
     * Defaults: the positive button and the message are shown. The negative button, the bottom
     * view and the title area stay hidden until a setter or addNegativeButton changes them.
     */
    private boolean isPositiveBtnVisible = true;
    private boolean isNegativeBtnVisible = false;
    private boolean isMessageVisble = true;
    private boolean isBottomVisible = false;
    /**
     * 标题下面的横线
     */
    private View titilDivideView;
    private boolean titleDivideVisible = true;
    private boolean bottomDivideVisible = true;
    private ImageView titleImage;

    private View.OnClickListener positiveBtnListener;
    private View.OnClickListener negativeBtnListener;

    private boolean isTitleVisible = false;
    private boolean isTitleImageVisible = false;
    private boolean isTitleTextViewVisible = true;

    private Context context;
    /**
     * Pairs of view id and listener from setViewListener, bound only inside initUI. A repeated id
     * keeps the last listener.
     */
    private HashMap<Integer, View.OnClickListener> mViewListener = new HashMap<>();

    public static final int NO_TEXT_COLOR = -99999999;
    public static final int NO_TEXT_SIZE = -99999999;

    private int imageResourceId = 0;
    private boolean autoDismiss = false;
    /**
     * Milliseconds before the automatic dismiss. onCreate uses it only when autoDismiss is set and
     * the value is above zero.
     */
    private int dismissTime = 1500;
    /**
     * Null until onCreate, so setDismissTime can schedule a dismiss only after the dialog has been
     * created.
     */
    Handler handler;
    private static final int DISMISS_DILOG = -1001;


    /**
     * Passes -1 so the three-argument constructor skips setContentView, then picks the common
     * layout for onCreate to inflate.
     */
    public CommonDialog(Context context, int theme) {
        this(context, -1, theme);
        layoutId = R.layout.dialog_common;
    }

    public CommonDialog(Context context) {
        this(context, R.style.CustomDialog);
        layoutId = R.layout.dialog_common;
    }

    public CommonDialog(Context context, int layout_id, int theme) {
        super(context, theme);
        this.context = context;
        // -1 means no layout was given here. Any other id is set as content at once and set again
        // in onCreate.
        if (-1 != layout_id) {
            setContentView(layout_id);

            layoutId = layout_id;
        }

        // The window fills the screen; the visible card is narrowed later in initUI.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);

    }

    /**
     * Does not call super, so the text goes to the layout's title view rather than the window
     * title. Null or empty text hides the title area. Null leaves the stored title unchanged,
     * while an empty string replaces it.
     */
    @Override
    public void setTitle(CharSequence title) {
        isTitleVisible = TextUtils.isEmpty(title) ? false : true;
        setTitleVisible(isTitleVisible);
        if (null != title) {
            this.title = title;
            if ((null != titleTV)) {
                titleTV.setText(title);
            }
        }
    }

    /**
     * Controls the whole title area, separately from the flags for the title text and the title
     * image.
     */
    public CommonDialog setTitleVisible(boolean title_visible) {
        isTitleVisible = title_visible;
        if ((null != titleView)) {
            titleView.setVisibility
                    (isTitleVisible ? View.VISIBLE : View.GONE);
        }

        return this;
    }


    /**
     * The bottom view is hidden by default; only imageDialog turns it on, through this method.
     */
    private CommonDialog setBottomVisible(boolean bottom_visible) {
        isBottomVisible = bottom_visible;
        if ((null != bottomView)) {
            bottomView.setVisibility(isBottomVisible ? View.VISIBLE : View.GONE);
        }

        return this;
    }

    public CommonDialog setTitleImageVisible(boolean image_visible) {
        isTitleImageVisible = image_visible;
        if ((null != titleImage)) {
            titleImage.setVisibility(isTitleImageVisible ? View.VISIBLE : View.GONE);
        }

        return this;
    }

    /**
     * 设置negativebutton 的title
     * @param negativeTitile
     */
    public CommonDialog setNegativeTitle(String negativeTitile) {
        // Empty or null text falls back to the base_cancel string resource.
        negativeBtnTitle = TextUtils.isEmpty(negativeTitile) ? context.getString(R.string
                .base_cancel) : negativeTitile;
        if ((null != negativeBtn)) {
            negativeBtn.setText(negativeBtnTitle);
        }
        return this;
    }

    /**
     * Same effect as the private setTitleTextViewVisible, so the title text can be hidden while
     * the image stays.
     */
    public CommonDialog setTitleTextVisible(boolean title_text_visible) {
        isTitleTextViewVisible = title_text_visible;
        if ((null != titleTV)) {
            titleTV.setVisibility(isTitleTextViewVisible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * Hiding the positive button also hides the bottom divider. Showing the button again through
     * this method does not bring the divider back.
     */
    private CommonDialog setPositiveVisible(boolean positiveVisible) {
        isPositiveBtnVisible = positiveVisible;

        if ((null != positiveBtn)) {
            positiveBtn.setVisibility(positiveVisible ? View.VISIBLE : View.GONE);
        }

        if (!positiveVisible) {
            setBottomDividerVisible(false);
        }

        return this;
    }

    /**
     * Before onCreate this only stores the delay. Afterwards it posts a dismiss message at once,
     * whether or not autoDismiss is set, and each call queues another message.
     */
    public CommonDialog setDismissTime(int dismissTime) {
        this.dismissTime = dismissTime;
        if (null != handler) {
            handler.sendEmptyMessageDelayed(DISMISS_DILOG, this.dismissTime);
        }
        return this;
    }

    /**
     * Read only in onCreate, so it must be set before the dialog is first created.
     */
    public CommonDialog setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public CommonDialog setTitleImageResource(int imageResourceId) {
        this.imageResourceId = imageResourceId;

        if ((null != titleImage)) {
            titleImage.setImageResource(imageResourceId);
        }

        return this;
    }

    public CommonDialog setTitleDivideVisible(boolean titleDivideVisible) {
        this.titleDivideVisible = titleDivideVisible;
        if (null != titilDivideView) {
            titilDivideView.setVisibility(titleDivideVisible ? View.VISIBLE : View.GONE);
        }

        return this;
    }

    public CommonDialog setBottomDividerVisible(boolean bottomDividerVisible) {
        this.bottomDivideVisible = bottomDividerVisible;
        if (null != bottomDivideView) {
            bottomDivideView.setVisibility(bottomDividerVisible ? View.VISIBLE : View.GONE);
        }

        return this;
    }

    /**
     * When the sentinel is passed, it is stored but never applied, so the view keeps whatever
     * color it already had.
     */
    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
        if (null != titleTV) {
            if (CommonDialog.NO_TEXT_COLOR != titleTextColor)
                titleTV.setTextColor(titleTextColor);
        }
    }

    public void setMessageTextColor(int msgTextColor) {
        this.msgTextColor = msgTextColor;
        if (null != messageTV) {
            if (CommonDialog.NO_TEXT_COLOR != msgTextColor)
                messageTV.setTextColor(msgTextColor);
        }
    }

    public void setMessageTextSize(float msgTextSize) {
        this.msgTextSize = msgTextSize;
        if (null != messageTV) {
            if (CommonDialog.NO_TEXT_SIZE != msgTextSize)
                messageTV.setTextSize(msgTextSize);
        }
    }

    public void setTitleTextSize(float titleTextSize) {
        this.titleTextSize = titleTextSize;
        if (null != titleTV) {
            if (CommonDialog.NO_TEXT_SIZE != titleTextSize)
                titleTV.setTextSize(titleTextSize);
        }
    }

    private CommonDialog setTitleTextViewVisible(boolean titleTVVisibe) {
        isTitleTextViewVisible = titleTVVisibe;
        if ((null != titleTV)) {
            titleTV.setVisibility(titleTVVisibe ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public void setMessageVisible(boolean messageVisible) {
        isMessageVisble = messageVisible;
        if ((null != messageTV)) {
            messageTV.setVisibility(isMessageVisble ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Null is ignored. An empty string clears the text, and the message view stays visible unless
     * setMessageVisible(false) is called.
     */
    public CommonDialog setMessage(CharSequence message) {
        if (null != message) {
            this.message = message;
            if ((null != messageTV)) {
                messageTV.setText(message);
            }
        }

        return this;
    }

    /**
     * Unlike setMessage, empty text is ignored here entirely. initUI shows the second message view
     * only when the stored text is non-empty.
     */
    public CommonDialog setMessage2(CharSequence message2) {
        if (!TextUtils.isEmpty(message2)) {
            this.message2 = message2;
            if ((null != message2TV)) {
                message2TV.setText(message2);
            }
        }

        return this;
    }

    /**
     * 设置positive button
     *
     * @param positiveTitle 文案
     * @param positiveTitleTextColor 文案颜色
     * @param positiveTitleTextSize 文案字体大小
     */
    public CommonDialog addPositiveButton(CharSequence positiveTitle, int
            positiveTitleTextColor, float positiveTitleTextSize, View.OnClickListener positiveBtnListener) {

        // Empty text falls back to base_ok. The visible flag matters only to initUI: if the views
        // already exist, the text, style and listener are updated, but the button's visibility is
        // not touched.
        isPositiveBtnVisible = true;
        positiveBtnTitle = TextUtils.isEmpty(positiveTitle) ? context.getString(R.string
                .base_ok) : positiveTitle;
        this.positiveBtnTitleTextColor = positiveTitleTextColor;
        this.positiveBtnTitleTextSize = positiveTitleTextSize;

        this.positiveBtnListener = positiveBtnListener;

        if ((null != positiveBtn)) {
            positiveBtn.setText(positiveBtnTitle);
            if (CommonDialog.NO_TEXT_COLOR != this.positiveBtnTitleTextColor)
                positiveBtn.setTextColor(this.positiveBtnTitleTextColor);
            if (CommonDialog.NO_TEXT_SIZE != this.positiveBtnTitleTextSize)
                positiveBtn.setTextSize(this.positiveBtnTitleTextSize);

            positiveBtn.setOnClickListener(positiveBtnListener);
        }

        return this;
    }

    /**
     * 设置negative button
     *
     * @param negativeTitle          文案
     * @param negativeTitleTextColor 文案颜色
     * @param negativeTitleTextSize  文案字体大小
     */
    public CommonDialog addNegativeButton(CharSequence negativeTitle, int negativeTitleTextColor, float negativeTitleTextSize, View
            .OnClickListener negativeListener) {
        isNegativeBtnVisible = true;
        negativeBtnTitle = TextUtils.isEmpty(negativeTitle) ? context.getString(R.string
                .base_cancel) : negativeTitle;
        this.negativeBtnTitleTextColor = negativeTitleTextColor;
        this.negativeBtnTitleTextSize = negativeTitleTextSize;
        // Forces the bottom divider flag on, so initUI shows the divider even after
        // setPositiveVisible(false) cleared it. The view itself is not changed here.
        bottomDivideVisible = true;

        this.negativeBtnListener = negativeListener;

        if ((null != negativeBtn)) {
            negativeBtn.setText(negativeBtnTitle);
            if (CommonDialog.NO_TEXT_COLOR != this.negativeBtnTitleTextColor)
                negativeBtn.setTextColor(this.negativeBtnTitleTextColor);
            if (CommonDialog.NO_TEXT_SIZE != this.negativeBtnTitleTextSize)
                negativeBtn.setTextSize(this.negativeBtnTitleTextSize);

            negativeBtn.setOnClickListener(this.negativeBtnListener);
        }

        return this;
    }

    /**
     * Convenience overload that keeps the layout's color and size by passing both sentinels.
     */
    public CommonDialog addPositiveButton(CharSequence positiveLabel, final View.OnClickListener
            listener) {
        this.addPositiveButton(positiveLabel, CommonDialog.NO_TEXT_COLOR, CommonDialog
                .NO_TEXT_SIZE, listener);
        return this;
    }

    public CommonDialog addNegativeButton(CharSequence negativeLabel, View.OnClickListener
            listener) {
        this.addNegativeButton(negativeLabel, CommonDialog.NO_TEXT_COLOR, CommonDialog
                .NO_TEXT_SIZE, listener);
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // layoutId is inflated here, so getPositiveBtn, getNegativeBtn and the other view
        // references stay null until the dialog has been created.
        setContentView(layoutId);

        initUI();

        // Bound to the main looper, so dismiss runs on the UI thread whichever thread posted the
        // message.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    if (msg.what == DISMISS_DILOG) {
                        dismiss();
                        // Clearing the delay means the autoDismiss check in onCreate would
                        // schedule nothing until setDismissTime supplies a new value.
                        dismissTime = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // Both conditions must hold. With setAutoDismiss(true) and a dismissTime of 0, nothing is
        // scheduled; with the default 1500, the dialog closes 1.5 seconds after creation.
        if (autoDismiss) {
            if (dismissTime > 0) {
                handler.sendEmptyMessageDelayed(DISMISS_DILOG, dismissTime);
            }
        }

    }

    private void initUI() {
        // All lookups share one try block, so an exception in any step skips every step after it
        // and is only logged.
        try {
            ViewGroup dialogViewGroup = findViewById(R.id.dialog_common);
            if (dialogViewGroup != null) {
                ViewGroup.LayoutParams params = dialogViewGroup.getLayoutParams();
                // Narrows the root to 85 percent of the screen width; on a screen 1080 pixels wide
                // this gives (int)(1080 * 0.85) = 918.
                params.width = (int) (ScreenUtil.getScreenWidth(context) * 0.85);
                dialogViewGroup.setLayoutParams(params);

            }

            titleView = findViewById(R.id.common_dialog_title_view);
            if (titleView != null) {
                setTitleVisible(isTitleVisible);
            }
            titleImage = findViewById(R.id.common_dialog_title_image_btn);
            if (null != titleImage) {
                setTitleImageResource(imageResourceId);
                setTitleImageVisible(isTitleImageVisible);
            }

            titleTV = findViewById(R.id.common_dialog_title_text_view);
            if ((null != titleTV)) {
                titleTV.setVisibility(isTitleTextViewVisible ? View.VISIBLE : View.GONE);
                titleTV.setText(title);

                if (CommonDialog.NO_TEXT_COLOR != titleTextColor) {
                    titleTV.setTextColor(titleTextColor);
                }

                if (CommonDialog.NO_TEXT_SIZE != titleTextSize) {
                    titleTV.setTextSize(titleTextSize);
                }
            }

            messageTV = findViewById(R.id.common_dialog_message_text_view);
            if ((null != messageTV)) {
                messageTV.setText(message);
                setMessageVisible(isMessageVisble);


                if (CommonDialog.NO_TEXT_COLOR != msgTextColor) {
                    messageTV.setTextColor(msgTextColor);
                }

                if (CommonDialog.NO_TEXT_SIZE != msgTextSize) {
                    messageTV.setTextSize(msgTextSize);
                }
            }

            message2TV = findViewById(R.id.common_dialog_message_text_view_2);
            if ((null != message2TV)) {
                // When message2 is empty, the view keeps the visibility set in the layout.
                if (!TextUtils.isEmpty(message2)) {
                    message2TV.setVisibility(View.VISIBLE);
                    message2TV.setText(message2);
                }
            }

            titilDivideView = findViewById(R.id.common_dilog_title_divider);
            if ((null != titilDivideView)) {
                titilDivideView.setVisibility(titleDivideVisible ? View.VISIBLE : View.GONE);
            }

            bottomView = findViewById(R.id.common_dialog_bottom_view);
            bottomDivideView = findViewById(R.id.common_dialog_bottom_divider_view);
            btnDivideView = findViewById(R.id.common_dialog_btn_divide_view);
            if ((null != bottomDivideView)) {
                bottomDivideView.setVisibility(bottomDivideVisible ? View.VISIBLE : View.GONE);
            }
            if (null != bottomView) {
                setBottomVisible(isBottomVisible);
            }

            positiveBtn = findViewById(R.id.common_dialog_positive_btn);
            // Color and size are applied only to a visible button; the text and listener below are
            // set either way.
            if (isPositiveBtnVisible && (null != positiveBtn)) {
                positiveBtn.setVisibility(View.VISIBLE);

                if (CommonDialog.NO_TEXT_COLOR != positiveBtnTitleTextColor) {
                    positiveBtn.setTextColor(positiveBtnTitleTextColor);
                }

                if (CommonDialog.NO_TEXT_SIZE != positiveBtnTitleTextSize) {
                    positiveBtn.setTextSize(positiveBtnTitleTextSize);
                }
            } else {
                positiveBtn.setVisibility(View.GONE);
            }
            positiveBtn.setText(positiveBtnTitle);
            positiveBtn.setOnClickListener(positiveBtnListener);

            negativeBtn = findViewById(R.id.common_dialog_negative_btn);
            // Showing the negative button also shows the divider between the two buttons.
            if (isNegativeBtnVisible) {
                negativeBtn.setVisibility(View.VISIBLE);
                btnDivideView.setVisibility(View.VISIBLE);

                if (CommonDialog.NO_TEXT_COLOR != negativeBtnTitleTextColor) {
                    negativeBtn.setTextColor(negativeBtnTitleTextColor);
                }

                if (CommonDialog.NO_TEXT_SIZE != negativeBtnTitleTextSize) {
                    negativeBtn.setTextSize(negativeBtnTitleTextSize);
                }
            } else {
                negativeBtn.setVisibility(View.GONE);
            }

            negativeBtn.setText(negativeBtnTitle);
            negativeBtn.setOnClickListener(negativeBtnListener);

            // Each stored id is looked up in the inflated layout. Ids that are absent from it, or
            // that have a null listener, are skipped.
            if (null != mViewListener && mViewListener.size() != 0) {

                for (Map.Entry<Integer, View.OnClickListener> entry : mViewListener.entrySet()) {
                    View view = findViewById(entry.getKey());
                    if (null != view && null != entry.getValue()) {
                        View.OnClickListener viewListener = entry.getValue();

                        view.setOnClickListener(viewListener);
                    }
                }
            }
        } catch (Exception e) {
            Log.v("wztest", e.getMessage());
        }
    }


    public int getLayoutId() {
        return layoutId;
    }

    /**
     * Takes effect only if called before onCreate inflates the layout.
     */
    public CommonDialog setLayoutId(int layoutId) {
        this.layoutId = layoutId;

        return this;
    }

    /**
     * Null until onCreate has looked up the views.
     */
    public Button getPositiveBtn() {
        return positiveBtn;
    }

    public Button getNegativeBtn() {
        return negativeBtn;
    }

    /**
     * The listener is stored here and bound during initUI, so a listener added after the dialog
     * has been created is not attached.
     */
    public CommonDialog setViewListener(int id, View.OnClickListener viewListener) {

        mViewListener.put(id, viewListener);

        return this;
    }

    /**
     * Preset for a dialog headed only by an image. It turns the title area on and the title text
     * and title divider off, and shows the given image. It turns the bottom view on and the
     * positive button off, which in turn hides the bottom divider. Because setMessage ignores
     * null, a null message keeps the previous text.
     */
    public CommonDialog imageDialog(String message, int resourceId) {
        this.setMessage(message)
                .setTitleVisible(true)
                .setTitleTextViewVisible(false)
                .setTitleImageVisible(true)
                .setTitleDivideVisible(false)
                .setTitleImageResource(resourceId)
                .setBottomVisible(true)
                .setPositiveVisible(false)
                .setTitleImageVisible(true);

        return this;
    }
}
