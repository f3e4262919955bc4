/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by Maven Central): only the members
 * the app calls. It keeps the data and settings it is given and draws nothing. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;

public class PieChart extends Chart<PieData> {
    private boolean usePercentValues;
    private float centerTextSize = 12f;
    private boolean drawHole = true;
    private int holeColor;
    private int transparentCircleColor;
    private int transparentCircleAlpha = 100;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private boolean drawCenterText = true;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean drawSliceText = true;
    private CharSequence centerText = "";

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) { this.usePercentValues = enabled; }

    public boolean isUsePercentValuesEnabled() { return usePercentValues; }

    /**
     * Stores the size as given, while MPAndroidChart converts it from dp to pixels for the
     * center-text paint.
     */
    public void setCenterTextSize(float size) { this.centerTextSize = size; }

    public boolean isDrawHoleEnabled() { return drawHole; }

    public void setDrawHoleEnabled(boolean enabled) { this.drawHole = enabled; }

    public void setHoleColor(int color) { this.holeColor = color; }

    public void setTransparentCircleColor(int color) { this.transparentCircleColor = color; }

    public void setTransparentCircleAlpha(int alpha) { this.transparentCircleAlpha = alpha; }

    public float getHoleRadius() { return holeRadius; }

    public void setHoleRadius(float percent) { this.holeRadius = percent; }

    public float getTransparentCircleRadius() { return transparentCircleRadius; }

    public void setTransparentCircleRadius(float percent) { this.transparentCircleRadius = percent; }

    public void setDrawCenterText(boolean enabled) { this.drawCenterText = enabled; }

    public float getRotationAngle() { return rotationAngle; }

    public void setRotationAngle(float angle) { this.rotationAngle = angle; }

    public boolean isRotationEnabled() { return rotationEnabled; }

    public void setRotationEnabled(boolean enabled) { this.rotationEnabled = enabled; }

    public void setDrawSliceText(boolean enabled) { this.drawSliceText = enabled; }

    public CharSequence getCenterText() { return centerText; }

    public void setCenterText(CharSequence text) { this.centerText = text == null ? "" : text; }
}
