/*
 * Draws a grid tile with a title and a logo. The logo is loaded from imageUrl when one is present
 * and otherwise from the local imageResourceId.
 */
package com.telnerio.core.ui.list

import android.view.View
import com.telnerio.core.ui.DataBindingAdapters
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemVerticalImageTextBinding

class ItemVerticalImageText(
    val id: Int,
    val title: String,
    val imageUrl: String?,
    val imageResourceId: Int,
    val imageResourceStatusId: Int,
    val fragmentType: String,
    val extraData: Int = 0,
    val isPublished: Boolean = true
) : BaseBindableItem<ItemVerticalImageTextBinding>() {

    override fun getLayout(): Int = R.layout.item_vertical_image_text

    /**
     * Integer division gives each tile a third of the grid's spans. For example, spanCount 6 gives
     * 2 spans each, so three tiles fit per row.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return spanCount / 3
    }

    override fun bind(viewBinding: ItemVerticalImageTextBinding, position: Int) {
        viewBinding.title.text = title
        // A null, empty or whitespace-only URL takes the resource-id branch instead.
        if (!imageUrl.isNullOrBlank()) {
            DataBindingAdapters.setImageUrl(viewBinding.logo, imageUrl)
        } else {
            DataBindingAdapters.setImageResourceId(viewBinding.logo, imageResourceId)
        }
    }

    override fun initializeViewBinding(view: View): ItemVerticalImageTextBinding {
        return ItemVerticalImageTextBinding.bind(view)
    }
}
