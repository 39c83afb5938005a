// Stand-in for MPAndroidChart, which no registry serves: the animation phases the renderer scales values by
// (1 = fully shown; this stand-in has no animations, so they stay at 1).
package com.github.mikephil.charting.animation;

public class ChartAnimator {

    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }
}
