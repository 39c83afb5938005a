// Stand-in for SmartRefreshLayout, which no registry serves: a layout around one content view
// that starts a refresh when pulled down (or on autoRefresh) and a load-more when pulled up at the
// end of the content, until finishRefresh / finishLoadMore (written from the app's callers).
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * The header sits above the content and the footer below it; pulling moves all three by half the
 * finger's travel (the layout's scroll). Releasing past the header's height starts a refresh,
 * past the footer's height a load-more; the layout then holds the header or footer in view until
 * the matching finish call.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;
    private static final int ANIMATION_DURATION = 250;

    private View mContent;
    private ClassicsHeader mHeader;
    private ClassicsFooter mFooter;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore = true;

    private RefreshState mState = RefreshState.None;
    /** Positive while the header shows (pulled down), negative while the footer shows. */
    private int mSpinner;
    private ValueAnimator mAnimator;

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    /** 1 while dragging down, -1 while dragging up, 0 when not dragging. */
    private int mDragDirection;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        // Only the standard view attributes are taken from attrs here, so the library's own XML
        // attributes, such as srlEnableLoadMore or srlDragRate, change nothing in this stub.
        // SmartRefreshLayout reads them into its settings.
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClipToPadding(false);
    }

    // ---- setters the app calls ----

    public void setRefreshHeader(ClassicsHeader header) {
        // Only a ClassicsHeader can be set in this stub, and setRefreshFooter below takes only a
        // ClassicsFooter. SmartRefreshLayout accepts any RefreshHeader or RefreshFooter.
        if (mHeader != null) {
            removeView(mHeader);
        }
        mHeader = header;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        header.onStateChanged(mState);
    }

    public void setRefreshFooter(ClassicsFooter footer) {
        if (mFooter != null) {
            removeView(mFooter);
        }
        mFooter = footer;
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        footer.setVisibility(mEnableLoadMore ? VISIBLE : GONE);
        footer.onStateChanged(mState);
    }

    /**
     * This setter, like the other setters in this stub, returns nothing. SmartRefreshLayout's
     * setters return the layout, so calls on it can be chained.
     */
    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        if (mFooter != null) {
            mFooter.setVisibility(enabled ? VISIBLE : GONE);
        }
    }

    // ---- refresh / load-more ----

    @Override
    public void autoRefresh() {
        // This autoRefresh returns nothing, while SmartRefreshLayout's autoRefresh returns whether
        // a refresh was started.
        if (mState != RefreshState.None) {
            return;
        }
        // Like a pull released past the header, but started from code; it starts from the message
        // queue, after the caller's own work, once the layout is on screen.
        post(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.None) {
                    startRefresh();
                }
            }
        });
    }

    @Override
    public void finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            setState(RefreshState.None);
            animateSpinner(0);
        }
    }

    @Override
    public void finishLoadMore() {
        if (mState == RefreshState.Loading) {
            setState(RefreshState.None);
            animateSpinner(0);
        }
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        animateSpinner(headerHeight());
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        animateSpinner(-footerHeight());
        mLoadMoreListener.onLoadMore(this);
    }

    private boolean canPullDown() {
        return mState == RefreshState.None || mState == RefreshState.PullDownToRefresh
                || mState == RefreshState.ReleaseToRefresh;
    }

    private boolean canPullUp() {
        return mEnableLoadMore && mLoadMoreListener != null
                && (mState == RefreshState.None || mState == RefreshState.PullUpToLoad
                || mState == RefreshState.ReleaseToLoad);
    }

    private void setState(RefreshState state) {
        mState = state;
        if (mHeader != null) {
            mHeader.onStateChanged(state);
        }
        if (mFooter != null) {
            mFooter.onStateChanged(state);
        }
    }

    private int headerHeight() {
        int h = mHeader != null ? mHeader.getMeasuredHeight() : 0;
        return h > 0 ? h : DensityUtil.dp2px(60);
    }

    private int footerHeight() {
        int h = mFooter != null ? mFooter.getMeasuredHeight() : 0;
        return h > 0 ? h : DensityUtil.dp2px(60);
    }

    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        scrollTo(0, -spinner);
    }

    private void animateSpinner(int target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mSpinner == target) {
            return;
        }
        mAnimator = ValueAnimator.ofInt(mSpinner, target);
        mAnimator.setDuration(ANIMATION_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0) {
                    startDragIfPulled(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragDirection = 0;
                break;
        }
        return mDragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0) {
                    startDragIfPulled(ev);
                }
                if (mDragDirection != 0) {
                    onDrag(ev.getY() - mDownY);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragDirection != 0) {
                    onRelease();
                }
                mDragDirection = 0;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void startDragIfPulled(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) < Math.abs(dx) || mContent == null) {
            return;
        }
        float x = mDownX + getScrollX() - mContent.getLeft();
        float y = mDownY + getScrollY() - mContent.getTop();
        if (dy > 0 && canPullDown() && !canScroll(mContent, -1, x, y)) {
            mDragDirection = 1;
        } else if (dy < 0 && canPullUp() && !canScroll(mContent, 1, x, y)) {
            mDragDirection = -1;
        } else {
            return;
        }
        // Measure the pull from where the drag starts, so it does not jump by the slop.
        mDownY = ev.getY();
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    private void onDrag(float dy) {
        int spinner = (int) (dy * DRAG_RATE);
        if (mDragDirection > 0) {
            spinner = Math.max(0, spinner);
            moveSpinner(spinner);
            setState(spinner >= headerHeight() ? RefreshState.ReleaseToRefresh
                    : RefreshState.PullDownToRefresh);
        } else {
            spinner = Math.min(0, spinner);
            moveSpinner(spinner);
            setState(-spinner >= footerHeight() ? RefreshState.ReleaseToLoad
                    : RefreshState.PullUpToLoad);
        }
    }

    private void onRelease() {
        if (mState == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (mState == RefreshState.ReleaseToLoad) {
            startLoadMore();
        } else {
            setState(RefreshState.None);
            animateSpinner(0);
        }
    }

    /** Whether the view, or a descendant under the point (in the view's coordinates), can scroll. */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getLeft();
                float cy = y + group.getScrollY() - child.getTop();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- layout ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findContent();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        findContent();
    }

    private void findContent() {
        mContent = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                mContent = child;
                return;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int contentHeight = 0;
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        if (mContent != null && mContent.getVisibility() != GONE) {
            measureChildWithMargins(mContent, widthMeasureSpec, 0, heightMeasureSpec, 0);
            LayoutParams lp = (LayoutParams) mContent.getLayoutParams();
            contentHeight = mContent.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        int wrapSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int widthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, innerWidth), MeasureSpec.EXACTLY);
        if (mHeader != null) {
            mHeader.measure(widthSpec, wrapSpec);
        }
        if (mFooter != null && mFooter.getVisibility() != GONE) {
            mFooter.measure(widthSpec, wrapSpec);
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = contentHeight + getPaddingTop() + getPaddingBottom();
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
        }
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED && mContent != null) {
            width = mContent.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int contentBottom = top;
        if (mContent != null && mContent.getVisibility() != GONE) {
            LayoutParams lp = (LayoutParams) mContent.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            mContent.layout(cl, ct, cl + mContent.getMeasuredWidth(), ct + mContent.getMeasuredHeight());
            contentBottom = ct + mContent.getMeasuredHeight() + lp.bottomMargin;
        }
        if (mHeader != null) {
            mHeader.layout(left, top - mHeader.getMeasuredHeight(),
                    left + mHeader.getMeasuredWidth(), top);
        }
        if (mFooter != null && mFooter.getVisibility() != GONE) {
            mFooter.layout(left, contentBottom, left + mFooter.getMeasuredWidth(),
                    contentBottom + mFooter.getMeasuredHeight());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p)
                : new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends MarginLayoutParams {

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
