/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by Maven Central): only the members
 * the app calls. It keeps the data and settings it is given and draws nothing. */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency axisDependency;
    private boolean drawZeroLine;

    public YAxis(AxisDependency position) {
        this.axisDependency = position;
    }

    public AxisDependency getAxisDependency() { return axisDependency; }

    public void setDrawZeroLine(boolean drawZeroLine) { this.drawZeroLine = drawZeroLine; }

    public boolean isDrawZeroLineEnabled() { return drawZeroLine; }
}
