// Stand-in for MPAndroidChart, which no registry serves: maps chart values to pixels in the content rectangle and back,
// for one y axis.
package com.github.mikephil.charting.utils;

public class Transformer {

    private final ViewPortHandler mViewPortHandler;
    private float mXMin = 0f;
    private float mXRange = 1f;
    private float mYMin = 0f;
    private float mYRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /** Value ranges shown on the content rectangle. */
    public void prepare(float xMin, float xRange, float yMin, float yRange) {
        mXMin = xMin;
        mXRange = xRange == 0f ? 1f : xRange;
        mYMin = yMin;
        mYRange = yRange == 0f ? 1f : yRange;
    }

    /** Turns pairs of (x, y) values into pixel positions, in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = mViewPortHandler.contentLeft() + (pts[i] - mXMin) / mXRange * mViewPortHandler.contentWidth();
            pts[i + 1] = mViewPortHandler.contentBottom() - (pts[i + 1] - mYMin) / mYRange * mViewPortHandler.contentHeight();
        }
    }

    /** Turns pairs of pixel positions into (x, y) values, in place. */
    public void pixelsToValue(float[] pixels) {
        float w = mViewPortHandler.contentWidth();
        float h = mViewPortHandler.contentHeight();
        for (int i = 0; i + 1 < pixels.length; i += 2) {
            pixels[i] = mXMin + (w == 0f ? 0f : (pixels[i] - mViewPortHandler.contentLeft()) / w * mXRange);
            pixels[i + 1] = mYMin + (h == 0f ? 0f : (mViewPortHandler.contentBottom() - pixels[i + 1]) / h * mYRange);
        }
    }
}
