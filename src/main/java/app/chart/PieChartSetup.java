/*
 * Sets up an MPAndroidChart PieChart as a ring with a vertical legend on the right, fills it from
 * parallel value and label lists, and shows the tapped slice's value in the hole. configure must
 * run first: it stores the chart that the selection callbacks read, registers this object as the
 * listener, calls populateChart and starts the animation. populateChart can be called again on its
 * own to swap the data.
 */
package app.chart;

import android.graphics.Color;

import co.valmera.app.data.model.tests.stats.TestGrades;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;

public class PieChartSetup implements OnChartValueSelectedListener {
    /**
     * Set only by configure; onValueSelected and onNothingSelected use it, so they need configure
     * to have run.
     */
    public PieChart chart;


    /**
     * Pairs values and labels by index over the label count, so values needs at least as many
     * items and any extras are ignored. For example, labels [A, B] with values [40, 60, 99] give
     * two slices, 40 and 60.
     */
    public void populateChart(ArrayList<Float> values, ArrayList<String> xAxisValues, PieChart pieChart) {

        ArrayList<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < xAxisValues.size(); i++)
            entries.add(new PieEntry(values.get(i), xAxisValues.get(i)));

        PieDataSet singleDataSet = new PieDataSet(entries, "");
        singleDataSet.setSliceSpace(1f);
        singleDataSet.setSelectionShift(10f);

        // Six fixed grade colors; a seventh slice starts the sequence again with the first color.
        ArrayList<Integer> c = new ArrayList<>();
        c.add(Color.parseColor(TestGrades.COLORS.A.getValue()));
        c.add(Color.parseColor(TestGrades.COLORS.B.getValue()));
        c.add(Color.parseColor(TestGrades.COLORS.C.getValue()));
        c.add(Color.parseColor(TestGrades.COLORS.D.getValue()));
        c.add(Color.parseColor(TestGrades.COLORS.E.getValue()));
        c.add(Color.parseColor(TestGrades.COLORS.F.getValue()));

        singleDataSet.setColors(c);

        singleDataSet.setValueLinePart1OffsetPercentage(100.f);
        singleDataSet.setValueLinePart1Length(0.2f);

        singleDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData singleChartData = new PieData(singleDataSet);
        // Slice values are hidden; the selected value shows in the center text through
        // onValueSelected instead.
        singleChartData.setDrawValues(false);
        singleChartData.setValueFormatter(new PercentFormatter());
        singleChartData.setValueTextSize(11f);
        singleChartData.setValueTextColor(Color.BLACK);
        pieChart.setData(singleChartData);


        // Clears any highlight left over from earlier data before redrawing.
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }


    public void configure(PieChart pieChart, ArrayList<Float> values, ArrayList<String> xAxisValues) {
        this.chart = pieChart;
        // Raw values are kept, so tapping a slice of 75 shows 75.0% in the center: the entry's own
        // number with a percent sign, not a computed share.
        pieChart.setUsePercentValues(false);
        pieChart.getDescription().setEnabled(false);

        pieChart.setExtraOffsets(-5, 5, 5, 5);

        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setCenterTextSize(22);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);

        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);

        // Both radii are percentages of the pie radius, leaving a three-point translucent ring
        // outside the hole.
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);

        pieChart.setDrawCenterText(true);

        pieChart.setRotationAngle(0);
        // disable rotation of the chart by touch
        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(true);

        pieChart.setDrawSliceText(false);
        pieChart.setDrawMarkerViews(false);

        // add a selection listener
        pieChart.setUsePercentValues(false);
        pieChart.setOnChartValueSelectedListener(this);

        // Data is set after styling and before animateY, so the 1400 ms animation plays over the
        // new slices.
        populateChart(values, xAxisValues, pieChart);

        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend l = pieChart.getLegend();
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(10f);
        l.setYOffset(-10f);
        l.setXOffset(10f);
        l.setFormSize(10f);
        l.setWordWrapEnabled(true);

        l.setTextSize(12f);

        pieChart.setHighlightPerTapEnabled(true);
    }


    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // A null entry leaves the current center text unchanged.
        if (e == null)
            return;
        chart.setCenterText(e.getY() + "%");
    }

    @Override
    public void onNothingSelected() {
        chart.setCenterText("");
    }
}
