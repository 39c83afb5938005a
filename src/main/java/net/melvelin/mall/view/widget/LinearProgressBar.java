package net.melvelin.mall.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 线性进度条: the platform's horizontal progress bar, usable straight from a layout.
 */
public class LinearProgressBar extends ProgressBar {

    public LinearProgressBar(Context context) {
        this(context, null);
    }

    public LinearProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
