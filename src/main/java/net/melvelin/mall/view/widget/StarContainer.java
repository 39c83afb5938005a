package net.melvelin.mall.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 飞星动画: a full-window layer over the activity in which a star flies in an arc from a tapped
 * view to a target view, then disappears. The layer removes itself when its last star is gone.
 * The context must be an Activity.
 */
public class StarContainer extends FrameLayout {
    private PointF mStartPoint = new PointF();
    private PointF mEndPoint = new PointF();
    private int mStarSize;

    public StarContainer(Context context) {
        super(context);
        mStarSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, getResources().getDisplayMetrics());
    }

    /**
     * Puts a star showing drawableId over the centre of startView, and remembers the centre of
     * endView as where it will fly to. Returns the star for startAnimation.
     */
    public View getAnimateLayout(View startView, ImageView endView, int drawableId) {
        if (getParent() == null) {
            ViewGroup decorView = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
            decorView.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        int[] start = new int[2];
        startView.getLocationInWindow(start);
        int[] end = new int[2];
        endView.getLocationInWindow(end);
        mStartPoint.set(start[0] + startView.getWidth() / 2f - mStarSize / 2f, start[1] + startView.getHeight() / 2f - mStarSize / 2f);
        mEndPoint.set(end[0] + endView.getWidth() / 2f - mStarSize / 2f, end[1] + endView.getHeight() / 2f - mStarSize / 2f);

        ImageView star = new ImageView(getContext());
        star.setImageResource(drawableId);
        addView(star, new LayoutParams(mStarSize, mStarSize));
        star.setX(mStartPoint.x);
        star.setY(mStartPoint.y);
        return star;
    }

    /**
     * Flies the star along a curve that rises above both ends, then removes it.
     */
    public void startAnimation(final View star) {
        final PointF start = new PointF(mStartPoint.x, mStartPoint.y);
        final PointF end = new PointF(mEndPoint.x, mEndPoint.y);
        final PointF control = new PointF((start.x + end.x) / 2f, Math.min(start.y, end.y) - mStarSize * 4);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(800);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Quadratic Bezier from start through control to end.
                float t = (float) animation.getAnimatedValue();
                float u = 1 - t;
                star.setX(u * u * start.x + 2 * u * t * control.x + t * t * end.x);
                star.setY(u * u * start.y + 2 * u * t * control.y + t * t * end.y);
                star.setScaleX(1f - 0.5f * t);
                star.setScaleY(1f - 0.5f * t);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(star);
                if (getChildCount() == 0 && getParent() != null) {
                    ((ViewGroup) getParent()).removeView(StarContainer.this);
                }
            }
        });
        animator.start();
    }
}
