/*
 * Input filter that accepts an insertion only when every character lies in U+4E00–U+9FA5; any
 * other character rejects the whole insertion, so pasting "中a" inserts nothing.
 */
package net.melvelin.mall.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class EditChineseFilter implements InputFilter
{

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
    {
        for (int i = start; i < end; i++)
        {
            if (!isChinese(source.charAt(i)))
            {
                return "";
            }
        }
        // Returning null keeps the edit unchanged; deletions pass because the loop does not run.
        return null;
    }

    private boolean isChinese(char c)
    {
        String str = String.valueOf(c);

        return str.matches("[\\u4E00-\\u9FA5]");
    }
}
