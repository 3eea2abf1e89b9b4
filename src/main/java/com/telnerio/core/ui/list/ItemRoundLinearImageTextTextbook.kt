/*
 * Groupie list row that shows a title, a label line, a logo and a status icon, and tints its card
 * background by publish state. bind picks the logo source: a non-blank imageUrl is loaded through
 * DataBindingAdapters, otherwise imageResourceId is used. id, fragmentType and extraData are
 * carried on the item but not read here.
 */
package com.telnerio.core.ui.list

import android.view.View
import com.telnerio.core.ui.DataBindingAdapters
import com.paytm.pgsdk.R
import com.xwray.groupie.viewbinding.BindableItem
import `in`.dravitra.TelneRio.databinding.ItemRoundLinearImageTextBinding

class ItemRoundLinearImageTextTextbook(
    val id: String,
    val title: String,
    val imageUrl: String?,
    val imageResourceId: Int,
    val imageResourceStatusId: Int,
    val fragmentType: String,
    val extraData: Int = 0,
    val isPublished: Boolean = true,
    val label: String,
) : BindableItem<ItemRoundLinearImageTextBinding>() {
    override fun bind(viewBinding: ItemRoundLinearImageTextBinding, position: Int) {
        // Both branches set the background, so a recycled row never keeps the tint of an earlier
        // item.
        if (isPublished) {
            viewBinding.cardViewRoundLinearImage.setBackgroundResource(R.color.white)
        } else {
            viewBinding.cardViewRoundLinearImage.setBackgroundResource(`in`.dravitra.TelneRio.R.color.lime_yellow)
        }
        viewBinding.title.text = title
        if (!imageUrl.isNullOrBlank()) {
            DataBindingAdapters.setImageUrl(viewBinding.logo, imageUrl)
        } else {
            DataBindingAdapters.setImageResourceId(viewBinding.logo, imageResourceId)
        }
        viewBinding.chevron.setImageResource(imageResourceStatusId)
        viewBinding.desc.text=label
    }

    override fun initializeViewBinding(view: View): ItemRoundLinearImageTextBinding {
        return ItemRoundLinearImageTextBinding.bind(view)
    }

    override fun getLayout(): Int {
        return `in`.dravitra.TelneRio.R.layout.item_round_linear_image_text
    }

}
