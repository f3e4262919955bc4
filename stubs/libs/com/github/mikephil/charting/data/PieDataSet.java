/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by Maven Central): only the members
 * the app calls. It keeps the data and settings it is given and draws nothing. */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    private float sliceSpace;
    private float selectionShift = 18f;
    private ValuePosition yValuePosition = ValuePosition.INSIDE_SLICE;
    private float valueLinePart1OffsetPercentage = 75f;
    private float valueLinePart1Length = 0.3f;

    public PieDataSet(List<PieEntry> yVals, String label) {
        super(yVals, label);
    }

    public float getSliceSpace() { return sliceSpace; }

    /**
     * Stores the space as given, while MPAndroidChart clamps it to 0 through 20 and converts it
     * from dp to pixels, so 25 stays 25 here.
     */
    public void setSliceSpace(float spaceDp) { this.sliceSpace = spaceDp; }

    public float getSelectionShift() { return selectionShift; }

    public void setSelectionShift(float shift) { this.selectionShift = shift; }

    public ValuePosition getYValuePosition() { return yValuePosition; }

    public void setYValuePosition(ValuePosition position) { this.yValuePosition = position; }

    public float getValueLinePart1OffsetPercentage() { return valueLinePart1OffsetPercentage; }

    public void setValueLinePart1OffsetPercentage(float percentage) { this.valueLinePart1OffsetPercentage = percentage; }

    public float getValueLinePart1Length() { return valueLinePart1Length; }

    public void setValueLinePart1Length(float length) { this.valueLinePart1Length = length; }
}
