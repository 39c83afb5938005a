/*
 * A GridView that, when its height is wrap_content, measures tall enough to hold every row instead
 * of scrolling inside a scrolling parent.
 */
package net.melvelin.mall.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

public class NaGirdView extends GridView {

    public NaGirdView(Context context) {
        super(context);
    }

    public NaGirdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NaGirdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
//        设置不滚动
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST
        );

        // Integer.MAX_VALUE >> 2 is the largest size that fits beside the two mode bits of a
        // MeasureSpec, so AT_MOST with it lets GridView measure all rows. This needs layout
        // params, which exist once the view has been added to a parent.
        if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            heightMeasureSpec = expandSpec;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }
}
