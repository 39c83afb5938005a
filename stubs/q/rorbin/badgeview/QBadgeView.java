// Stand-in for the QBadgeView library, which no registry serves: a count badge drawn over the
// top-right corner of the view it is bound to (written from the app's callers).
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lives in the overlay of the bound view (or of its parent when the view is no ViewGroup), so the
 * view's own layout is left as it is. A number of 0 hides the badge.
 */
public class QBadgeView extends View {

    private View mTarget;
    private int mBadgeNumber;
    private float mOffsetX;
    private float mOffsetY;

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBadgeRect = new RectF();

    private final OnLayoutChangeListener mTargetLayoutListener = new OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            layoutOverTarget();
        }
    };

    public QBadgeView(Context context) {
        super(context);
        mBackgroundPaint.setColor(0xFFE84E40);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(dp(11));
    }

    /** Offsets of the badge from the target's top-right corner, in dp when {@code isDpValue}. */
    public QBadgeView setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        mOffsetX = isDpValue ? dp(offsetX) : offsetX;
        mOffsetY = isDpValue ? dp(offsetY) : offsetY;
        invalidate();
        return this;
    }

    public QBadgeView setBadgeNumber(int badgeNumber) {
        mBadgeNumber = badgeNumber;
        invalidate();
        return this;
    }

    public QBadgeView bindTarget(View target) {
        if (mTarget != null) {
            mTarget.removeOnLayoutChangeListener(mTargetLayoutListener);
            ViewGroup oldHost = overlayHost(mTarget);
            if (oldHost != null) {
                oldHost.getOverlay().remove(this);
            }
        }
        mTarget = target;
        ViewGroup host = overlayHost(target);
        if (host != null) {
            host.getOverlay().add(this);
            target.addOnLayoutChangeListener(mTargetLayoutListener);
            layoutOverTarget();
        }
        return this;
    }

    private static ViewGroup overlayHost(View target) {
        if (target instanceof ViewGroup) {
            return (ViewGroup) target;
        }
        return target.getParent() instanceof ViewGroup ? (ViewGroup) target.getParent() : null;
    }

    private void layoutOverTarget() {
        if (mTarget instanceof ViewGroup) {
            layout(0, 0, mTarget.getWidth(), mTarget.getHeight());
        } else {
            layout(mTarget.getLeft(), mTarget.getTop(), mTarget.getRight(), mTarget.getBottom());
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBadgeNumber == 0) {
            return;
        }
        String text = String.valueOf(mBadgeNumber);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float height = textHeight + dp(4);
        float width = Math.max(height, mTextPaint.measureText(text) + dp(8));
        mBadgeRect.right = getWidth() - mOffsetX;
        mBadgeRect.left = mBadgeRect.right - width;
        mBadgeRect.top = mOffsetY;
        mBadgeRect.bottom = mBadgeRect.top + height;
        canvas.drawRoundRect(mBadgeRect, height / 2, height / 2, mBackgroundPaint);
        canvas.drawText(text, mBadgeRect.centerX(),
                mBadgeRect.centerY() - (fm.ascent + fm.descent) / 2, mTextPaint);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
