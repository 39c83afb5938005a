/*
 * A text view that counts down like CountDownButton but leaves its background and colours alone.
 * startTimer starts the countdown; each tick shows the remaining seconds and disables clicks, and
 * finishing restores the saved label and clickability.
 */
package net.melvelin.mall.view.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

public class CountDownButtonText extends AppCompatTextView {
    private long millisInFuture = 60*1000;//60秒
    private long countDownInterval = 1000;//每隔1秒
    private String text="SEND";
    /**
     * Built from the defaults during field initialisation, giving 60 seconds in 1-second steps;
     * setMillisInFuture replaces it.
     */
    private TimeCount timer = new TimeCount(getMillisInFuture(),countDownInterval);



    public CountDownButtonText(Context context) {
        this(context,null);
    }

    public CountDownButtonText(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CountDownButtonText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setGravity(Gravity.CENTER);
        // The label restored after a countdown is the trimmed layout text, not the "SEND" default.
        text=getText().toString().trim();
        setText(text);
    }

    @NonNull
    private String getBtnText() {
        return text;
    }

    /**
     * Only the label shown after the next finish changes; the current text is untouched.
     */
    public void setBtnText(String text){
        this.text = text;
    }

    private long getMillisInFuture() {
        return millisInFuture;
    }
    /**
     * Cancels the running countdown and leaves a new timer unstarted until startTimer.
     */
    public void setMillisInFuture(long m){
        millisInFuture = m;
        timer.cancel();
        timer = new TimeCount(getMillisInFuture(),countDownInterval);
    }


    // 提供停止方法
    public void stopTimer(){
        // cancel skips onFinish, so the view stays unclickable showing the last count.
        timer.cancel();
    }
    public void startTimer(){
        timer.start();
    }

    /*定义一个倒计时的内部类*/
    class TimeCount extends CountDownTimer {
        private long countDownInterval = 1000;
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
            this.countDownInterval = countDownInterval;
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Clicks are re-enabled and the label returns only when the countdown runs out.
            setClickable(true);
            setText(getBtnText());
        }

        @Override
        public void onTick(long millisUntilFinished){//计时过程显示
            // For example, 9500 / 1000 gives 9, displayed as "09s", and 12000 gives "12s".
            long second = millisUntilFinished/countDownInterval;
            setText(second<10?("0"+second)+"s":second+"s");
            setClickable(false);
        }
    }

}
