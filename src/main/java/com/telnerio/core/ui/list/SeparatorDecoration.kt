package com.telnerio.core.ui.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps a gap of margin below every row but the last, with a line of the given colour across its
 * middle; a transparent colour leaves only the gap.
 */
class SeparatorDecoration private constructor(
    @ColorInt color: Int,
    private val margin: Int,
    private val lineWidth: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply {
        this.color = color
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || position == state.itemCount - 1) return
        outRect.set(0, 0, 0, margin + lineWidth)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (Color.alpha(paint.color) == 0) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position == state.itemCount - 1) continue
            val top = child.bottom + child.translationY + margin / 2f
            c.drawRect(
                parent.paddingLeft.toFloat(), top,
                (parent.width - parent.paddingRight).toFloat(), top + lineWidth, paint
            )
        }
    }

    /**
     * Margin is in dp; the line is 1dp thick and light grey unless a colour is set.
     */
    class Builder(context: Context) {
        private val density = context.resources.displayMetrics.density
        @ColorInt
        private var color: Int = Color.LTGRAY
        private var margin: Float = 0f

        fun color(@ColorInt color: Int): Builder {
            this.color = color
            return this
        }

        fun setMargin(margin: Float): Builder {
            this.margin = margin
            return this
        }

        fun build(): SeparatorDecoration =
            SeparatorDecoration(color, (margin * density).toInt(), Math.max(1, density.toInt()))
    }
}
