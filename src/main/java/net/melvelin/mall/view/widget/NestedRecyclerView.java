/*
 * A RecyclerView whose measured size is not left to the parent unless fixed. A non-exact width
 * becomes the screen width, and a non-exact height becomes the FlowLayoutManager's total content
 * height plus padding, so wrap_content shows every row.
 */
package net.melvelin.mall.view.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 支持做height。=wrap_content
 */
public class NestedRecyclerView extends RecyclerView {
    public NestedRecyclerView(Context context) {
        super(context);
    }

    public NestedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The super call runs first; setMeasuredDimension below then replaces its result.
        super.onMeasure(widthSpec, heightSpec);

        // Assumes a FlowLayoutManager is set; any other layout manager fails this cast.
        FlowLayoutManager layoutManager = (FlowLayoutManager) getLayoutManager();
        int widthMode = MeasureSpec.getMode(widthSpec);
        int widthSize = MeasureSpec.getSize(widthSpec);
        int heightMode = MeasureSpec.getMode(heightSpec);
        int heightSize = MeasureSpec.getSize(heightSpec);
// 如果是EXACTLY 就不处理，即外部指定宽/高的情况不处理
        if (widthMode != MeasureSpec.EXACTLY) {
            widthSize = getContext().getResources().getDisplayMetrics().widthPixels;
        }

        if (heightMode != MeasureSpec.EXACTLY) {
            // For example, a total content height of 300 px with 8 px of top and bottom padding
            // measures 316 px.
            heightSize = layoutManager.getTotalHeight() + getPaddingTop() + getPaddingBottom();
        }

        setMeasuredDimension(widthSize, heightSize);
    }
}
