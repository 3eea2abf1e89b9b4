/*
 * Renders one label-and-amount line of the cart summary on a background color chosen by the
 * caller. bind first restores the text colors the layout started with, then forces black text in
 * night mode on one gray background, then writes the label, the rupee amount and the background.
 * Each text view's tag holds its original colors, so later binds of a recycled view can undo the
 * black.
 */
package com.telnerio.core.ui.list

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.view.View

import androidx.core.content.ContextCompat

import com.telnerio.core.constants.AppConstants

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemCartMetaBinding

import java.util.Locale

class ItemCartMeta(
    val context: Context?,
    val label: String,
    val amount: String,
    val type: String,
    val bgColor: Int
) : BaseBindableItem<ItemCartMetaBinding>() {

    override fun bind(viewBinding: ItemCartMetaBinding, position: Int) {
        // On the first bind of a view, its layout text colors are stored in the tag. Later binds
        // read them back, so black text set for an earlier item is cleared here.
        val labelColors = viewBinding.tvLabel.tag as? ColorStateList
            ?: viewBinding.tvLabel.textColors.also { viewBinding.tvLabel.tag = it }
        val priceColors = viewBinding.tvPrice.tag as? ColorStateList
            ?: viewBinding.tvPrice.textColors.also { viewBinding.tvPrice.tag = it }
        viewBinding.tvLabel.setTextColor(labelColors)
        viewBinding.tvPrice.setTextColor(priceColors)
        // In night mode, text on the light gray background is forced to black to stay readable
        val nightModeFlags = context?.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
            // context cannot be null here, because nightModeFlags can only equal the night value
            // when the safe-call chain reached a real context.
            val specificBgColor = ContextCompat.getColor(context!!, R.color.light_gray_250)
            // Only this one background color gets black text; other colors keep the view's original
            // text color.
            if (bgColor == specificBgColor) {
                viewBinding.tvLabel.setTextColor(Color.BLACK)
                viewBinding.tvPrice.setTextColor(Color.BLACK)
            }
        }

        viewBinding.tvLabel.text = label
        val displayAmount = "₹ $amount"
        // type is lowercased with the default locale before it is compared with
        // AppConstants.CART_META_TYPE. On a match, amount "50" shows as "- ₹ 50"; any other type
        // shows "₹ 50".
        val finalAmount = if (type.lowercase(Locale.getDefault()) == AppConstants.CART_META_TYPE) {
            "- $displayAmount"
        } else {
            displayAmount
        }

        viewBinding.tvPrice.text = finalAmount
        viewBinding.cartContainer.setBackgroundColor(bgColor)
    }

    override fun initializeViewBinding(view: View): ItemCartMetaBinding {
        return ItemCartMetaBinding.bind(view)
    }

    override fun getLayout(): Int = R.layout.item_cart_meta
}
