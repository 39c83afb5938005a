package net.melvelin.mall.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtils {

    /**
     * The current time written in the given pattern, e.g. "yyyyMMdd_HHmmss" gives "20240131_094500".
     */
    public static String getDateByFormat(String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date());
    }
}
