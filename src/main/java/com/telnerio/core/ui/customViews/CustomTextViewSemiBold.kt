/*
 * Takes its typeface from FontCache, so every instance reuses the same loaded font.
 */
package com.telnerio.core.ui.customViews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view in Open Sans SemiBold (assets/opensans_semibold.ttf).
 */
class CustomTextViewSemiBold @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        // Runs after the superclass has applied XML attributes, so it overrides any font named
        // there.
        typeface = FontCache.get(context, "opensans_semibold.ttf")
    }
}
