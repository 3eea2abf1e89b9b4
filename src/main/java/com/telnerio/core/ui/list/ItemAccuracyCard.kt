/*
 * Shows a correct-versus-incorrect donut chart with MPAndroidChart. bind derives a rounded
 * percentage for the center text and builds a two-slice PieDataSet colored by accuracy_colors. It
 * then styles the chart and assigns the data. rgb turns a "#rrggbb" string into an opaque color
 * int for that palette.
 */
package com.telnerio.core.ui.list

import android.graphics.Color
import android.view.View

import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.xwray.groupie.viewbinding.BindableItem

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemAccuracyCardBinding

import kotlin.math.roundToInt

class ItemAccuracyCard(val correct: Int, val incorrect: Int) :
    BindableItem<ItemAccuracyCardBinding>() {

    /**
     * The order matches the entries added in bind: index 0 colors the correct slice, index 1 the
     * incorrect one.
     */
    val accuracy_colors = intArrayOf(rgb("#36a2eb"), rgb("#c0c0c0"))

    override fun bind(viewBinding: ItemAccuracyCardBinding, position: Int) {
        val total = correct + incorrect
        // The guard keeps 0/0 out, because float division would give NaN and roundToInt throws on
        // NaN. Example: 2 correct and 1 incorrect give 66.67, rounded to 67.
        val correctPercent = if (total != 0) (correct.toFloat() / total * 100).roundToInt() else 0

        val accuracy_pie_entries: MutableList<PieEntry> = ArrayList()
        accuracy_pie_entries.add(PieEntry(correct.toFloat()))
        accuracy_pie_entries.add(PieEntry(incorrect.toFloat()))

        val accuracy_pie_data_set = PieDataSet(accuracy_pie_entries, "")
        accuracy_pie_data_set.colors = accuracy_colors.toList()
        val accuracy_pie_data = PieData(accuracy_pie_data_set)
        // Slice values are hidden here and entry labels further down, so only the center
        // percentage appears as text.
        accuracy_pie_data.setDrawValues(false)

        viewBinding.piechart.description.isEnabled = false
        viewBinding.piechart.setExtraOffsets(5f, 10f, 5f, 5f)
        viewBinding.piechart.dragDecelerationFrictionCoef = 0.95f
        viewBinding.piechart.isDrawHoleEnabled = true
        viewBinding.piechart.setHoleColor(Color.WHITE)
        viewBinding.piechart.holeRadius = 50f
        viewBinding.piechart.setTransparentCircleColor(Color.WHITE)
        viewBinding.piechart.setTransparentCircleAlpha(0)
        viewBinding.piechart.isRotationEnabled = false
        viewBinding.piechart.setCenterText("$correctPercent%")
        viewBinding.piechart.setCenterTextColor(Color.parseColor("#1aaa55"))
        viewBinding.piechart.setCenterTextSize(java.lang.Float.parseFloat("24"))
        viewBinding.piechart.highlightValues(null)
        viewBinding.piechart.setDrawEntryLabels(false)
        viewBinding.piechart.setNoDataText(null)
        // The data is set after styling, and invalidate forces a redraw so a reused chart view
        // shows the new values.
        viewBinding.piechart.data = accuracy_pie_data
        viewBinding.piechart.invalidate()
        viewBinding.piechart.legend.isEnabled = false
    }

    override fun getLayout(): Int {
        return R.layout.item_accuracy_card
    }

    override fun initializeViewBinding(view: View): ItemAccuracyCardBinding {
        return ItemAccuracyCardBinding.bind(view)
    }

    fun rgb(hex: String): Int {
        // Strips "#" and parses base 16; an invalid string throws NumberFormatException. Example:
        // "#36a2eb" gives red 0x36 (54), green 0xa2 (162) and blue 0xeb (235). Any alpha byte is
        // masked away, and Color.rgb returns a fully opaque color.
        val color = hex.replace("#", "").toLong(16).toInt()
        val red = color shr 16 and 0xFF
        val green = color shr 8 and 0xFF
        val blue = color and 0xFF
        return Color.rgb(red, green, blue)
    }
}
