/*
 * Shows toasts; duration takes Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
 */
package com.common.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast工具类。
 */
public class ToastUtil {

    public static void show(Context context, String msg, int duration) {
        // makeText needs a thread with a Looper, normally the main thread.
        Toast.makeText(context, msg, duration).show();
    }

    public static void showShort(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }
}
