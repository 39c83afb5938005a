// Stand-in for MPAndroidChart, which no registry serves: an axis: its range (from the data or fixed by the app),
// the values it puts labels and grid lines at, and how those labels are formatted.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public abstract class AxisBase extends ComponentBase {

    private IAxisValueFormatter mValueFormatter;
    private DashPathEffect mGridDashPathEffect;

    private float mGranularity = 1f;
    private boolean mGranularityEnabled = false;

    private boolean mCustomAxisMin = false;
    private boolean mCustomAxisMax = false;
    private float mCustomMin;
    private float mCustomMax;

    /** Range in use, set by {@link #calculate(float, float)}. */
    public float mAxisMinimum = 0f;
    public float mAxisMaximum = 0f;
    public float mAxisRange = 0f;

    /** Values that get a label and a grid line, set by {@link #computeEntries(int)}. */
    public float[] mEntries = new float[0];
    private int mDecimals = 0;

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    /** Grid lines drawn dashed: dash length, gap length and phase (px). */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getGridDashPathEffect() {
        return mGridDashPathEffect;
    }

    /** Smallest step between two labels. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mCustomMax = max;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mCustomMin = min;
    }

    /** The maximum follows the data again. */
    public void resetAxisMaximum() {
        mCustomAxisMax = false;
    }

    /** Extra room added above/below the data when the axis bound is not fixed (fraction of the range). */
    protected float spaceTop() {
        return 0f;
    }

    protected float spaceBottom() {
        return 0f;
    }

    /** Sets the range in use from the data bounds, honouring a minimum/maximum the app fixed. */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mCustomMin : dataMin;
        float max = mCustomAxisMax ? mCustomMax : dataMax;
        float range = Math.abs(max - min);
        if (range == 0f) {
            if (!mCustomAxisMax) {
                max += 1f;
            }
            if (!mCustomAxisMin) {
                min -= 1f;
            }
            range = Math.abs(max - min);
        }
        mAxisMinimum = mCustomAxisMin ? min : min - range * spaceBottom();
        mAxisMaximum = mCustomAxisMax ? max : max + range * spaceTop();
        mAxisRange = Math.abs(mAxisMaximum - mAxisMinimum);
    }

    /** Picks a round step giving about labelCount labels and lists the values in range at that step. */
    public void computeEntries(int labelCount) {
        float range = mAxisRange;
        if (range <= 0f || labelCount < 2) {
            mEntries = new float[]{mAxisMinimum};
            mDecimals = 0;
            return;
        }
        double raw = range / (labelCount - 1);
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double normalized = raw / magnitude;
        double step;
        if (normalized <= 1) {
            step = 1;
        } else if (normalized <= 2) {
            step = 2;
        } else if (normalized <= 5) {
            step = 5;
        } else {
            step = 10;
        }
        double interval = step * magnitude;
        if (mGranularityEnabled && interval < mGranularity) {
            interval = mGranularity;
        }
        double first = Math.ceil(mAxisMinimum / interval) * interval;
        int n = 0;
        while (first + n * interval <= mAxisMaximum + interval * 1e-6) {
            n++;
        }
        mEntries = new float[n];
        for (int i = 0; i < n; i++) {
            double v = first + i * interval;
            mEntries[i] = (float) (Math.abs(v) < interval * 1e-6 ? 0 : v);
        }
        mDecimals = interval >= 1 ? 0 : (int) Math.ceil(-Math.log10(interval));
    }

    /** Label of entry i: the app's formatter if it gave one, else the number. */
    public String getFormattedLabel(int index) {
        if (index < 0 || index >= mEntries.length) {
            return "";
        }
        if (mValueFormatter != null) {
            return mValueFormatter.getFormattedValue(mEntries[index], this);
        }
        StringBuilder pattern = new StringBuilder("###,###,###,##0");
        if (mDecimals > 0) {
            pattern.append('.');
            for (int i = 0; i < mDecimals; i++) {
                pattern.append('0');
            }
        }
        return new DecimalFormat(pattern.toString()).format(mEntries[index]);
    }
}
