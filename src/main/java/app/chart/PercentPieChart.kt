/*
 * Configures a PieChart as a ring that shows the first value as centred percentage text, with
 * slices coloured from two theme colours. setupChart stores the Context, applies look and
 * behaviour, sets the centre text, then calls setPieValues to build the data. setPieValues reads
 * the stored context with !!, so the context must be set first, normally by setupChart.
 */
package app.chart

import android.content.Context
import android.graphics.Color

import androidx.core.content.ContextCompat

import co.april2019.ls.R

import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

import java.util.Locale

class PercentPieChart {
    /**
     * setupChart sets this. If it is null, setPieValues throws at the colour lookups.
     */
    var context: Context? = null

    companion object {
        private const val RADIUS_TRANSLUCENT = 75f
        private const val TEXT_SIZE_PERCENT = 17f
        private const val ANIMATION_DURATION = 1400
    }

    fun setPieValues(values: ArrayList<Float>, pieChart: PieChart) {
        val entries = ArrayList<PieEntry>()

        for (i in values.indices) {
            entries.add(PieEntry(values[i]))
        }

        val dataSet = PieDataSet(entries, "")
        dataSet.sliceSpace = 1f
        dataSet.selectionShift = 10f

        val colors = ArrayList<Int>()
        colors.add(ContextCompat.getColor(context!!, R.color.colorPrimary))
        colors.add(ContextCompat.getColor(context!!, R.color.gray91))

        // Slices take these two colours in turn: the first value gets colorPrimary, the second
        // gets gray91, and a third would get colorPrimary again.
        dataSet.setColors(colors)

        val data = PieData(dataSet)
        data.setDrawValues(false)

        pieChart.data = data
        // Clearing highlights and invalidating makes the new data render without any leftover
        // selection.
        pieChart.highlightValues(null)
        pieChart.invalidate()
    }

    fun setupChart(pieChart: PieChart, values: ArrayList<Float>, ctx: Context?) {
        context = ctx
        pieChart.setUsePercentValues(false)
        pieChart.description.isEnabled = false
        pieChart.dragDecelerationFrictionCoef = 0.95f
        pieChart.setCenterTextSize(TEXT_SIZE_PERCENT)

        pieChart.isDrawHoleEnabled = true
        pieChart.setHoleColor(Color.WHITE)

        pieChart.setTransparentCircleColor(Color.WHITE)
        pieChart.setTransparentCircleAlpha(110)

        pieChart.holeRadius = RADIUS_TRANSLUCENT
        pieChart.transparentCircleRadius = RADIUS_TRANSLUCENT

        pieChart.setDrawCenterText(true)

        // start the first slice at the top of the chart
        pieChart.rotationAngle = -90f
        pieChart.isRotationEnabled = false
        pieChart.isHighlightPerTapEnabled = true

        pieChart.setDrawSliceText(false)

        pieChart.setDrawMarkerViews(false)
        pieChart.setUsePercentValues(false)

        // values must hold at least one element. For example, 72.345 becomes "72.3%", using the
        // default locale's decimal mark.
        pieChart.centerText = String.format(Locale.getDefault(), "%.1f", values[0]) + "%"
        setPieValues(values, pieChart)
        pieChart.animateY(ANIMATION_DURATION, Easing.EasingOption.EaseInOutQuad)

        pieChart.legend.isEnabled = false
        // This later assignment overrides the earlier true, so taps end up not highlighting
        // slices.
        pieChart.isHighlightPerTapEnabled = false
    }
}
