/*
 * Groupie row that draws a quiz result as a two-slice donut chart with the percentage in its
 * center and three count lines beneath. bind first settles the percentage, then builds the chart
 * data from the counts and styles the chart, and finally fills the text rows. score_colors is
 * built once per item through rgb and supplies the slice colors in entry order.
 */
package com.telnerio.core.ui.list

import android.graphics.Color
import android.view.View
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.xwray.groupie.viewbinding.BindableItem
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemScoreCardBinding
import kotlin.math.roundToInt

class ItemScoreCard(
    val correct: Int, val incorrect: Int, val unanswered: Int, val score: String = ""
) : BindableItem<ItemScoreCardBinding>() {
    /**
     * Index 0 colours the correct slice and index 1 the combined incorrect-plus-unanswered slice,
     * matching the order entries are added in bind.
     */
    val score_colors =
        intArrayOf(rgb("#4caf50"), rgb("#c0c0c0"))

    override fun bind(viewBinding: ItemScoreCardBinding, position: Int) {
        val otherCount = incorrect + unanswered
        val total = correct + incorrect + unanswered
        var scoreCalculated:String=""
        // A non-empty score passed in wins; otherwise the percentage is derived from the counts.
        // Example: 7 correct, 2 incorrect, 1 unanswered gives total 10 and 7/10*100 = 70. With
        // total 0 and no score given, scoreCalculated stays empty and the center shows just "%".
        if(total!=0 && score==""){
            scoreCalculated = ((correct.toFloat() / total) * 100).roundToInt().toString()
        }else{
            scoreCalculated = score
        }


        //region PIECHART
        val correctText = "$correct Correct"
        val inCorrectText = "$incorrect Incorrect"
        val unansweredText = "$unanswered Unanswered"

        // Only two entries: incorrect and unanswered are merged into one slice, so the chart shows
        // correct against the rest, e.g. 7 against 3.
        val yValues = ArrayList<PieEntry>()
        yValues.add(PieEntry(correct.toFloat()))
        yValues.add(PieEntry(otherCount.toFloat()))

        val dataSet = PieDataSet(yValues, "")
        dataSet.setColors(*score_colors)

        val data = PieData(dataSet)
        // Slice values and entry labels are turned off, so the counts appear only in the text rows
        // below.
        data.setDrawValues(false)

        viewBinding.piechart.description.isEnabled = false
        viewBinding.piechart.setExtraOffsets(5f, 10f, 5f, 5f)
        viewBinding.piechart.setDragDecelerationFrictionCoef(0.95f)

        viewBinding.piechart.setDrawHoleEnabled(true)
        viewBinding.piechart.setHoleColor(Color.WHITE)
        viewBinding.piechart.setHoleRadius(50F)

        viewBinding.piechart.setTransparentCircleColor(Color.WHITE)
        viewBinding.piechart.setTransparentCircleAlpha(0)
        viewBinding.piechart.setRotationEnabled(false);

        viewBinding.piechart.setCenterText("${scoreCalculated}%")
        viewBinding.piechart.setCenterTextColor(Color.parseColor("#1aaa55"))
        viewBinding.piechart.setCenterTextSize("24".toFloat())
        viewBinding.piechart.highlightValues(null)

        viewBinding.piechart.setDrawEntryLabels(false);
        viewBinding.piechart.setNoDataText(null)
        // Data is set after styling and followed by invalidate so the chart redraws with the new
        // entries.
        viewBinding.piechart.setData(data)
        viewBinding.piechart.invalidate()
        viewBinding.piechart.getLegend().setEnabled(false)
        //endregion
        viewBinding.titleCorrect.text = correctText
        viewBinding.titleIncorrect.text = inCorrectText
        viewBinding.titleUnanswered.text= unansweredText
    }

    fun rgb(hex: String): Int {
        // Strips "#", parses the remaining digits as hex and keeps only the low 24 bits, so any
        // alpha byte is dropped: "#4caf50" yields r 0x4c, g 0xaf, b 0x50. Non-hex text throws
        // NumberFormatException.
        val color = hex.replace("#", "").toLong(16).toInt()
        val r = color shr 16 and 0xFF
        val g = color shr 8 and 0xFF
        val b = color shr 0 and 0xFF
        return Color.rgb(r, g, b)
    }

    override fun initializeViewBinding(view: View): ItemScoreCardBinding {
        return ItemScoreCardBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.item_score_card
    }
}
