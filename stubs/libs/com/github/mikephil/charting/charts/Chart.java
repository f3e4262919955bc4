/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by Maven Central): only the members
 * the app calls. It keeps the data and settings it is given and draws nothing. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<?>> extends ViewGroup {
    private T data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private float dragDecelerationFrictionCoef = 0.9f;
    private boolean highlightPerTapEnabled = true;
    private boolean touchEnabled = true;
    private boolean drawMarkers = true;
    private int noDataTextColor;
    private OnChartValueSelectedListener selectionListener;
    private Highlight[] highlighted;
    private final float[] extraOffsets = new float[4];

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public T getData() { return data; }

    /**
     * Only stores the data, while MPAndroidChart also recomputes the chart's ranges and offsets
     * for it.
     */
    public void setData(T data) { this.data = data; }

    public void clear() {
        data = null;
        highlighted = null;
        invalidate();
    }

    public Description getDescription() { return description; }

    public Legend getLegend() { return legend; }

    public float getDragDecelerationFrictionCoef() { return dragDecelerationFrictionCoef; }

    public void setDragDecelerationFrictionCoef(float coef) { this.dragDecelerationFrictionCoef = coef; }

    public boolean isHighlightPerTapEnabled() { return highlightPerTapEnabled; }

    public void setHighlightPerTapEnabled(boolean enabled) { this.highlightPerTapEnabled = enabled; }

    public void setTouchEnabled(boolean enabled) { this.touchEnabled = enabled; }

    public void setDrawMarkerViews(boolean enabled) { this.drawMarkers = enabled; }

    public void setNoDataTextColor(int color) { this.noDataTextColor = color; }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { this.selectionListener = l; }

    public void highlightValues(Highlight[] highs) {
        this.highlighted = highs;
        if (selectionListener != null && (highs == null || highs.length == 0)) {
            selectionListener.onNothingSelected();
        }
    }

    public Highlight[] getHighlighted() { return highlighted; }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    /**
     * Redraws at once and ignores the duration and the easing, while MPAndroidChart animates the
     * values in over that time.
     */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }
}
