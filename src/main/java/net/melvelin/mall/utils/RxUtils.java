package net.melvelin.mall.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Delayed message hand-off. A message is passed to the listener once its delay has run out with
 * no newer message sent, so fast typing produces only the last text.
 */
public class RxUtils {
    private static OnMsgManagementListener onMsgManagementListener;
    private static Disposable pending;

    public static void setOnMsgManagementListener(OnMsgManagementListener listener) {
        onMsgManagementListener = listener;
    }

    /**
     * Cancels a message still waiting and schedules this one after delayMillis. The listener is
     * called on the main thread.
     */
    public static void sendMsg(final String msg, long delayMillis) {
        if (pending != null && !pending.isDisposed()) {
            pending.dispose();
        }
        pending = Observable.timer(delayMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        if (onMsgManagementListener != null) {
                            onMsgManagementListener.handlerMsg(msg);
                        }
                    }
                });
    }

    public interface OnMsgManagementListener {
        void handlerMsg(String msg);
    }
}
