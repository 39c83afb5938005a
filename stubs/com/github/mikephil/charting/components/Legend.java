// Stand-in for MPAndroidChart, which no registry serves: the legend (a colour box and the label of each data set),
// drawn by the chart below its content while enabled.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public Legend() {
        mTextSize = 11f;
    }
}
