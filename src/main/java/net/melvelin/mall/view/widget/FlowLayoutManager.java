package net.melvelin.mall.view.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 流式布局: items are placed left to right and wrap to a new row when the next one does not fit.
 * Every item is laid out (the lists are short tag lists), and the list measures itself to all of
 * its rows, so it can sit inside a scrolling parent with wrap_content.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Height of all rows from the last layout, paddings not included.
     */
    private int totalHeight = 0;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            totalHeight = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int curX = left;
        int curY = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);
            // Wrap unless this is the first item of the row, which stays even if it is too wide.
            if (curX + width > right && curX > left) {
                curX = left;
                curY += rowHeight;
                rowHeight = 0;
            }
            layoutDecoratedWithMargins(child, curX, curY, curX + width, curY + height);
            curX += width;
            rowHeight = Math.max(rowHeight, height);
        }
        totalHeight = curY + rowHeight - getPaddingTop();
    }

    public int getTotalHeight() {
        return totalHeight;
    }
}
