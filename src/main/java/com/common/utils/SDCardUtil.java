/*
 * Builds the external storage root path with a trailing separator, so file names can be appended
 * directly.
 */
package com.common.utils;

import android.os.Environment;

import java.io.File;

/**
 * SD卡工具类。
 */
public class SDCardUtil {

    /*SD卡根目录，以"/"结尾*/
    public static String getSDCradPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }
}
