/*
 * Opens the system dialer with a phone number filled in.
 */
package com.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 电话工具类。
 */
public class PhoneJudgeUtils {

    /*打开拨号界面并填入号码（不直接拨出，不需要权限）*/
    public static void dialPhone(Context context, String phone) {
        // ACTION_DIAL only fills in the number; the user still presses call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }
}
