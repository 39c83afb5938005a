// Stand-in for MPAndroidChart, which no registry serves: the chart's description part; the app only turns it off,
// and no text is ever given to it, so the chart has nothing to draw for it.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
