/*
 * Formats dates with fixed patterns and parses strings to epoch milliseconds. Each call builds a
 * new SimpleDateFormat in the default locale and time zone.
 */
package com.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类。
 */
public class DateUtil {

    public enum DatePattern {
        /*2019-01-31*/
        ONLY_DAY("yyyy-MM-dd"),
        /*2019-01-31 08*/
        ONLY_HOUR("yyyy-MM-dd HH"),
        /*2019年01月31日 08时*/
        ONLY_HOUR_CHINA("yyyy年MM月dd日 HH时");

        private final String value;

        DatePattern(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public static String dateToString(Date date, DatePattern pattern) {
        // A fresh formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
        return new SimpleDateFormat(pattern.getValue(), Locale.getDefault()).format(date);
    }

    /*"yyyy-MM-dd" 转为毫秒时间戳*/
    public static long dateToLong(String date) throws ParseException {
        // The result is local midnight of that day in the default time zone. Text that does not
        // match the pattern throws ParseException.
        return new SimpleDateFormat(DatePattern.ONLY_DAY.getValue(), Locale.getDefault()).parse(date).getTime();
    }

    /*"yyyy-MM-dd HH:mm:ss:SSS" 转为毫秒时间戳（字符串）*/
    public static String dateToStamp(String date) throws ParseException {
        // The pattern separates milliseconds with a colon, so input must use ":SSS", not ".SSS".
        return String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.getDefault()).parse(date).getTime());
    }
}
