/*
 * Encodes a bitmap as JPEG bytes held in memory.
 */
package com.common.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap工具类。
 */
public class BitmapUtil {

    /*Bitmap转为JPEG字节数组*/
    public static byte[] bitmapToByte(Bitmap bitmap) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // 100 is the highest JPEG quality; JPEG keeps no alpha channel.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        return output.toByteArray();
    }
}
