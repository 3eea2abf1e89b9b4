package com.telnerio.core.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.view.Menu
import `in`.dravitra.TelneRio.R

fun setCartCount(context: Context?, count: String, menu: Menu) {
    setMenuCount(context, count, menu, R.id.menuCart)
}

fun setContactCount(context: Context?, count: String, menu: Menu) {
    setMenuCount(context, count, menu, R.id.menuContact)
}

fun setNotificationCount(context: Context?, count: String, menu: Menu) {
    setMenuCount(context, count, menu, R.id.menuNotification)
}

/**
 * Shows count in a red dot over the item's icon; "0" shows the icon alone.
 */
private fun setMenuCount(context: Context?, count: String, menu: Menu, itemId: Int) {
    val item = menu.findItem(itemId) ?: return
    val icon = item.icon ?: return
    if (context == null) return
    val base = (icon as? CountBadgeDrawable)?.base ?: icon
    item.icon = if (count == "0") base else CountBadgeDrawable(context, base, count)
}

private class CountBadgeDrawable(context: Context, val base: Drawable, private val count: String) :
    Drawable() {
    private val density = context.resources.displayMetrics.density
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = 9 * density
        textAlign = Paint.Align.CENTER
    }

    override fun draw(canvas: Canvas) {
        base.bounds = bounds
        base.draw(canvas)
        val radius = 7 * density
        val cx = bounds.right - radius / 2
        val cy = bounds.top + radius / 2
        canvas.drawCircle(cx, cy, radius, dotPaint)
        canvas.drawText(count, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
    }

    override fun getIntrinsicWidth(): Int = base.intrinsicWidth

    override fun getIntrinsicHeight(): Int = base.intrinsicHeight

    override fun setAlpha(alpha: Int) {
        base.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        base.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
