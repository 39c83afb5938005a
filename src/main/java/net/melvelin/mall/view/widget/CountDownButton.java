/*
 * A text view used as a countdown send button. startTimer switches to the highlight background
 * with white text and starts the timer; each tick shows the remaining seconds and disables clicks.
 * When the countdown finishes, the saved label, clickability and grey styling come back. The label
 * is taken from the view's own text at construction.
 */
package net.melvelin.mall.view.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import net.melvelin.mall.R;

public class CountDownButton extends AppCompatTextView {
    private long millisInFuture = 60*1000;//60秒
    private long countDownInterval = 1000;//每隔1秒
    private String text="SEND";
    /**
     * The timer takes its duration and interval from the field values in place when the view is
     * constructed, and is rebuilt when the duration is changed.
     */
    private TimeCount timer = new TimeCount(getMillisInFuture(),countDownInterval);



    public CountDownButton(Context context) {
        this(context,null);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CountDownButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setGravity(Gravity.CENTER);
        // Replaces the default label with the trimmed text from the layout; this is what onFinish
        // puts back.
        text=getText().toString().trim();
        setText(text);
    }

    @NonNull
    private String getBtnText() {
        return text;
    }

    /**
     * Changes only the label restored by the next onFinish, not the text currently shown.
     */
    public void setBtnText(String text){
        this.text = text;
    }

    private long getMillisInFuture() {
        return millisInFuture;
    }
    /**
     * Cancels any running countdown and builds a new, unstarted timer with the new duration; call
     * startTimer to run it.
     */
    public void setMillisInFuture(long m){
        millisInFuture = m;
        timer.cancel();
        timer = new TimeCount(getMillisInFuture(),countDownInterval);
    }


    // 提供停止方法
    public void stopTimer(){
        // cancel does not run onFinish, so the last tick's text and disabled click state remain.
        timer.cancel();
    }
    public void startTimer(){
        setBackground(getResources().getDrawable(R.drawable.shape_button_normal));
        setTextColor(getResources().getColor(R.color.white));
        timer.start();
    }

    /*定义一个倒计时的内部类*/
    class TimeCount extends CountDownTimer {
        /**
         * Holds the interval used to turn milliseconds into seconds in onTick; it is set from the
         * constructor argument.
         */
        private long countDownInterval = 1000;
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
            this.countDownInterval = countDownInterval;
        }

        @Override
        public void onFinish() {//计时完毕时触发
            setClickable(true);
            setText(getBtnText());
            setBackground(getResources().getDrawable(R.drawable.bg_ffffff_666666_5));
            setTextColor(getResources().getColor(R.color.color_666666));
        }

        @Override
        public void onTick(long millisUntilFinished){//计时过程显示
            // Integer division with the 1000 ms interval: 59998 gives 59 and shows "59s", while
            // 5000 gives 5 and shows "05s".
            long second = millisUntilFinished/countDownInterval;
            setText(second<10?("0"+second)+"s":second+"s");
            setClickable(false);
        }
    }

}
