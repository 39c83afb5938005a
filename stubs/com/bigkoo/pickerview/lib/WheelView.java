// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: a wheel of items, drawn with the
// chosen one in the middle between two lines (followed by its label). Dragging turns it; on release it rests on the
// nearest item (a tap on an item above or below turns to it), and the listener is told the new index.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

public class WheelView extends View {

    /** Items drawn at a time (odd, the chosen one in the middle). */
    private static final int VISIBLE_ITEMS = 7;
    private static final float LINE_SPACING = 1.8f;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean isLoop = true;
    private String label;
    private int selectedItem = 0;
    /** Position of the middle of the wheel, in items (selectedItem while at rest). */
    private float position = 0f;

    private final Paint paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintIndicator = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float lastY;
    private float downY;
    private boolean dragged;
    private final int touchSlop;

    public WheelView(Context context) {
        this(context, null);
    }

    /**
     * The XML attributes are handed to View and nothing more: this stub reads none of the
     * library's wheel attributes for text colours, text size or gravity, so the colours below are
     * fixed.
     */
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paintOuterText.setColor(Color.parseColor("#FFA8A8A8"));
        paintOuterText.setTextAlign(Paint.Align.CENTER);
        paintCenterText.setColor(Color.parseColor("#FF2A2A2A"));
        paintCenterText.setTextAlign(Paint.Align.CENTER);
        paintIndicator.setColor(Color.parseColor("#FFD5D5D5"));
        paintIndicator.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        setTextSize(16);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // the chosen index stays, within the new item count
        setCurrentItem(selectedItem);
        requestLayout();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    /** Shows the item at index in the middle; the listener is not told. */
    public void setCurrentItem(int currentItem) {
        selectedItem = normalize(currentItem);
        position = selectedItem;
        invalidate();
    }

    public int getCurrentItem() {
        return selectedItem;
    }

    /** Whether the wheel turns round from the last item to the first. */
    public void setCyclic(boolean cyclic) {
        isLoop = cyclic;
        setCurrentItem(selectedItem);
    }

    /** Text drawn after the chosen item, e.g. a unit. */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        float px = size * getResources().getDisplayMetrics().scaledDensity;
        paintOuterText.setTextSize(px);
        paintCenterText.setTextSize(px);
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int normalize(int index) {
        int count = itemCount();
        if (count == 0) {
            return 0;
        }
        if (isLoop) {
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    private float itemHeight() {
        return paintCenterText.getTextSize() * LINE_SPACING;
    }

    private String itemText(int index) {
        Object item = adapter.getItem(index);
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0f;
        for (int i = 0; i < itemCount(); i++) {
            widest = Math.max(widest, paintCenterText.measureText(itemText(i)));
        }
        if (label != null) {
            widest += 2 * paintCenterText.measureText(label);
        }
        int wantedWidth = (int) (widest + paintCenterText.getTextSize() * 2) + getPaddingLeft() + getPaddingRight();
        int wantedHeight = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = itemCount();
        float itemH = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemH / 2f, getWidth(), centerY - itemH / 2f, paintIndicator);
        canvas.drawLine(0, centerY + itemH / 2f, getWidth(), centerY + itemH / 2f, paintIndicator);
        if (count == 0) {
            return;
        }
        int middle = Math.round(position);
        int reach = VISIBLE_ITEMS / 2 + 1;
        for (int k = middle - reach; k <= middle + reach; k++) {
            int index = k;
            if (isLoop) {
                index = ((k % count) + count) % count;
            } else if (k < 0 || k >= count) {
                continue;
            }
            float y = centerY + (k - position) * itemH;
            boolean isCenter = Math.abs(y - centerY) < itemH / 2f;
            Paint paint = isCenter ? paintCenterText : paintOuterText;
            float baseline = y - (paint.ascent() + paint.descent()) / 2f;
            String text = itemText(index);
            canvas.drawText(text, centerX, baseline, paint);
            if (isCenter && label != null) {
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label, centerX + paint.measureText(text) / 2f, baseline, paint);
                paint.setTextAlign(Paint.Align.CENTER);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemCount() == 0) {
            return false;
        }
        float itemH = itemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = downY = event.getY();
                dragged = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > touchSlop) {
                    dragged = true;
                }
                position -= (event.getY() - lastY) / itemH;
                lastY = event.getY();
                if (!isLoop) {
                    position = Math.max(0f, Math.min(itemCount() - 1, position));
                }
                invalidate();
                return true;
            // On release the wheel jumps straight to the nearest or tapped item, with no fling and
            // no smooth scroll. The library's WheelView keeps turning after a fling and animates
            // to its resting item.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int target;
                if (dragged || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    target = Math.round(position);
                } else {
                    target = selectedItem + Math.round((event.getY() - getHeight() / 2f) / itemH);
                }
                settle(target);
                return true;
            default:
                return true;
        }
    }

    /** Rests on the item and tells the listener if it changed. */
    private void settle(int target) {
        int old = selectedItem;
        setCurrentItem(target);
        if (selectedItem != old && onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(selectedItem);
        }
    }
}
