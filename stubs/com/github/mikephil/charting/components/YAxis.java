// Stand-in for MPAndroidChart, which no registry serves: a vertical axis (left or right); data sets name the one
// that scales them. Without a fixed bound the range gets 10% room beyond the data.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency mAxisDependency;

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    @Override
    protected float spaceTop() {
        return 0.1f;
    }

    @Override
    protected float spaceBottom() {
        return 0.1f;
    }
}
