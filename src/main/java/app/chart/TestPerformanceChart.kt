/*
 * Plots a student's per-test percentages as a smoothed, filled line chart on a supplied LineChart.
 * setTestPerformances stores the list, registers this object as the chart's selection listener,
 * applies fixed touch, axis and styling settings, then calls setChartData. setChartData builds one
 * LineDataSet from the testNames and entries getters. Both getters rebuild their lists from
 * testPerformanceList on each read and dereference it with !!, so a null list makes chart setup
 * throw NullPointerException. The selection callbacks are empty, so selecting points has no effect
 * here.
 */
package app.chart

import android.content.Context
import android.graphics.Color

import androidx.core.content.ContextCompat

import co.april2019.ls.R
import co.valmera.app.data.model.tutorStudentdetails.TestPerformance

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

import java.util.ArrayList

import kotlin.math.roundToInt

class TestPerformanceChart(val context: Context, val chart: LineChart) :
    OnChartValueSelectedListener {

    var testPerformanceList: ArrayList<TestPerformance>? = null

    fun clearChart() = chart.clear()

    fun setChartData() {
        // Only xVals.size is used, to limit which axis positions get labels.
        val xVals = testNames
        val yVals = entries

        // label the x axis with the 1-based test number
        val formatter = IAxisValueFormatter { value, _ ->
            val index = value.roundToInt()
            // Only in-range values with a fractional part below 0.5 get a label. For example, 0.0
            // gives "1" and 1.4 gives "2", while 1.6 gives "" because it rounds to 2 but truncates
            // to 1.
            if (index >= 0 && index < xVals.size && index == value.toInt()) {
                (index + 1).toString()
            } else ""
        }

        val xAxis = chart.xAxis
        xAxis.granularity = 1f
        xAxis.valueFormatter = formatter

        // create a dataset and give it a type
        val set1 = LineDataSet(yVals, context.getString(R.string.lbl_markes_obtain))
        set1.axisDependency = YAxis.AxisDependency.LEFT
        // CUBIC_BEZIER draws a smoothed curve through the points, and cubicIntensity below sets
        // how strongly it bends.
        set1.mode = LineDataSet.Mode.CUBIC_BEZIER
        set1.color = ContextCompat.getColor(context, R.color.colorPrimary)
        set1.setCircleColor(ContextCompat.getColor(context, R.color.colorPrimary))
        set1.circleHoleRadius = 2.5f
        set1.setCircleColorHole(Color.WHITE)
        set1.setDrawCircleHole(true)
        set1.lineWidth = 1.8f
        set1.circleRadius = 4f
        set1.fillAlpha = 100
        set1.fillDrawable = ContextCompat.getDrawable(context, R.drawable.gradient_blue_white)
        set1.highLightColor = Color.rgb(244, 117, 117)
        set1.cubicIntensity = 0.2f
        set1.setDrawCircles(true)
        set1.setDrawFilled(true)

        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(set1) // add the datasets

        // create a data object with the datasets
        val data = LineData(dataSets)
        data.setValueTextColor(Color.BLACK)
        data.setValueTextSize(9f)
        // Disables highlighting at the data level, so tapping does not mark points.
        data.isHighlightEnabled = false

        // set data
        chart.data = data
    }

    val testNames: ArrayList<String>
        get() {
            val xVals = ArrayList<String>()
            // Names are collected in list order, so position i matches the entry at x = i.
            for (performance in testPerformanceList!!) xVals.add(performance.name)
            return xVals
        }

    override fun onNothingSelected() {}

    override fun onValueSelected(e: Entry, h: Highlight) {}

    val entries: ArrayList<Entry>
        get() {
            val yVals = ArrayList<Entry>()
            for (index in testPerformanceList!!.indices) {
                val testPerformance = testPerformanceList!![index]
                // This truncates rather than rounds: 67.8 becomes 67. That integer is used both
                // for the plotted y value and in the text.
                val percentage = testPerformance.percentage.toInt()
                // The format arguments are the test name, the truncated percentage and
                // TOTAL_PERCENTAGE, for example the name, 67 and 100.
                val message = String.format(
                    context.getString(R.string.graph_details_marks_test),
                    testPerformance.name,
                    percentage,
                    TOTAL_PERCENTAGE
                )

                // The text is carried as the entry's data object, and x is the list index.
                yVals.add(Entry(index.toFloat(), percentage.toFloat(), message))
            }
            return yVals
        }

    fun setTestPerformances(testPerformances: ArrayList<TestPerformance>?) {
        testPerformanceList = testPerformances

        // Registering this listener wires in the empty onValueSelected and onNothingSelected
        // callbacks.
        chart.setOnChartValueSelectedListener(this)
        // no description text
        chart.description.isEnabled = false

        // enable touch gestures
        chart.setTouchEnabled(true)

        chart.dragDecelerationFrictionCoef = 0.9f

        // enable scaling and dragging
        chart.isDragEnabled = true
        chart.setScaleEnabled(true)

        chart.setDrawGridBackground(false)
        chart.isHighlightPerDragEnabled = false
        chart.xAxis.setDrawGridLines(false)
        chart.axisLeft.setDrawGridLines(false)
        chart.setPinchZoom(true)
        chart.setNoDataTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText))

        // set axis
        chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        val leftAxis = chart.axisLeft
        leftAxis.removeAllLimitLines()
        // With the range fixed at 0 to 100 and the count forced to 5, labels fall at 0, 25, 50, 75
        // and 100. Percentages above 100 exceed the axis maximum.
        leftAxis.setLabelCount(5, true)
        leftAxis.axisMaximum = 100f
        leftAxis.axisMinimum = 0f
        leftAxis.yOffset = 0f
        leftAxis.xOffset = 5f
        leftAxis.setDrawZeroLine(true)
        leftAxis.setDrawLimitLinesBehindData(true)
        chart.axisRight.isEnabled = false

        // Data is set only after configuration, and the 500 ms X animation follows it.
        setChartData()
        chart.animateX(500)
        chart.legend.form = Legend.LegendForm.LINE
    }

    companion object {
        /**
         * Used only as the fixed total passed into each entry's text.
         */
        private const val TOTAL_PERCENTAGE = 100
    }
}
