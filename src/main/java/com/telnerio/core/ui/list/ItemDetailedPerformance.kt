/*
 * Draws a bar chart of time taken per question inside a list row. Bind wraps the given entries in
 * one data set, styles the x axis, the left axis and the chart, then attaches the data and limits
 * the visible window. Axis text colors need the optional context and are left at their defaults
 * when it is null.
 */
package com.telnerio.core.ui.list

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.paytm.pgsdk.R
import com.xwray.groupie.viewbinding.BindableItem

import `in`.dravitra.TelneRio.databinding.ItemDetailedPerformanceBinding

class ItemDetailedPerformance(
    val entry: List<BarEntry>,
    val context: Context?
): BindableItem<ItemDetailedPerformanceBinding>() {

    override fun bind(viewBinding: ItemDetailedPerformanceBinding, position: Int) {

        val barData = BarDataSet(entry, "Time taken per question (in seconds)")
        barData.setDrawValues(false)

        val data = BarData(barData)
        data.setDrawValues(false)
        data.barWidth = 0.2f
        viewBinding.timeTaken.xAxis.apply {
            // A granularity of 1 keeps labels at least one x unit apart, so the formatter below
            // prints whole question numbers only.
            granularity = 1f
            this.position = XAxis.XAxisPosition.BOTTOM
            xOffset = 12f
            setDrawAxisLine(true)
            setDrawGridLines(true)
        }
        context?.let {
            viewBinding.timeTaken.apply {
                xAxis.textColor = ContextCompat.getColor(it, R.color.black)
                axisLeft.textColor = ContextCompat.getColor(it, R.color.black)
            }
        }
        viewBinding.timeTaken.xAxis.apply {
            labelCount = entry.size
            // Labels are shown 1-based
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return (value.toInt() + 1).toString()
                }
            }
        }
        // Pinning the minimum at 0 makes every bar rise from the baseline instead of from the
        // smallest value in the data.
        viewBinding.timeTaken.axisLeft.axisMinimum = 0f

        viewBinding.timeTaken.apply {
            axisLeft.isEnabled = true
            axisLeft.setDrawGridLines(true)
            axisLeft.setDrawZeroLine(true)
            axisRight.isEnabled = false
            axisRight.setDrawGridLines(true)
            description.isEnabled = false
            setDrawValueAboveBar(false)
            setDrawBarShadow(false)
            // Height is in pixels and is written into the chart's existing layout params, so those
            // params must already exist when bind runs.
            layoutParams.height = 500
            setDrawGridBackground(false)
            setDrawBorders(true)
            setFitBars(true)
            animateY(1000)
            setTouchEnabled(true)
            legend.isEnabled = true
            setData(data)
            // Set after setData because the visible range is measured against the data's x extent;
            // with 25 entries only 10 show at once and the rest are reached by dragging, which
            // setTouchEnabled allows.
            setVisibleXRangeMaximum(10f)
            invalidate()
        }
    }

    override fun initializeViewBinding(view: View): ItemDetailedPerformanceBinding {
        return ItemDetailedPerformanceBinding.bind(view)
    }

    override fun getLayout() =  `in`.dravitra.TelneRio.R.layout.item_detailed_performance
}
