/*
 * Binds a card that shows a title and an image, with a background chosen from a cycle of six by
 * cardCount. Each card takes half of the grid's span count.
 */
package com.telnerio.core.ui.item

import android.view.View

import com.telnerio.core.constants.AppConstants
import com.telnerio.core.ui.DataBindingAdapters
import com.telnerio.core.ui.list.BaseBindableItem

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemCardBinding

class CardItem(
    val title: String,
    val imageUrl: String?,
    val imageResourceId: Int,
    val fragmentType: String,
    val externalUrl: String,
    val cardCount: Int = 0,
    val extraData: Int = 0,
) : BaseBindableItem<ItemCardBinding>() {

    init {
        // Records AppConstants.INSET under INSET_TYPE_KEY in the base item's extras when the card
        // is created.
        extras[AppConstants.INSET_TYPE_KEY] = AppConstants.INSET
    }

    override fun bind(viewBinding: ItemCardBinding, position: Int) {
        val colors = arrayOf(
            R.drawable.card_bg_sea_green,
            R.drawable.card_bg_pink,
            R.drawable.card_bg_green,
            R.drawable.card_bg_purple,
            R.drawable.card_bg_orange,
            R.drawable.card_bg_blue
        )
        // this piece of code is used for adding background drawable to card
        viewBinding.horizontalIconText.setBackgroundResource(colors[cardCount % 6])

        viewBinding.textMovieTitle.text = title
        // A null or blank imageUrl falls back to imageResourceId.
        when (imageUrl.isNullOrBlank()) {
            false -> DataBindingAdapters.setImageUrl(viewBinding.ivGridItem, imageUrl)
            else -> DataBindingAdapters.setImageResourceId(
                viewBinding.ivGridItem,
                imageResourceId
            )
        }

    }

    /**
     * Example: with a span count of 4, each card spans 2.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int = spanCount / 2


    override fun initializeViewBinding(view: View): ItemCardBinding = ItemCardBinding.bind(view)

    override fun getLayout() = R.layout.item_card
}
