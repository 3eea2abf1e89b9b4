/*
 * Maps asset file names to loaded typefaces: the first request reads the asset and later ones
 * return the same object, all under one lock.
 */
package com.telnerio.core.ui.customViews

import android.content.Context
import android.graphics.Typeface

/**
 * The app's fonts from assets, each loaded once.
 */
internal object FontCache {
    private val typefaces = HashMap<String, Typeface>()

    fun get(context: Context, asset: String): Typeface = synchronized(typefaces) {
        typefaces.getOrPut(asset) { Typeface.createFromAsset(context.applicationContext.assets, asset) }
    }
}
