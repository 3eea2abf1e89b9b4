/*
 * Shows a row with a card background, a title, an optional logo and a status icon in a Groupie
 * list. bind picks the card colour from isPublished and loads the logo from a URL or a drawable id
 * through DataBindingAdapters. The logo is hidden when neither source is given.
 */
package com.telnerio.core.ui.list

import android.view.View
import com.telnerio.core.ui.DataBindingAdapters
import com.paytm.pgsdk.R
import com.xwray.groupie.viewbinding.BindableItem
import `in`.dravitra.TelneRio.databinding.ItemLinearImageTextBinding

class ItemLinearImageText(
    val itemId: Int,
    val title: String,
    val imageUrl: String?,
    val imageResourceId: Int,
    val imageResourceStatusId: Int,
    val fragmentType: String,
    val extraData: Int = 0
    ,val isPublished: Boolean = true
) :
    BindableItem<ItemLinearImageTextBinding>() {

    /**
     * Both branches set a colour, so a recycled card never keeps the previous item's state: white
     * when published, lime yellow when not.
     */
    override fun bind(viewBinding: ItemLinearImageTextBinding, position: Int) {
        // Set the background resource
        if (isPublished) {
            viewBinding.cardViewLinearImage.setBackgroundResource(R.color.white)
        } else {
            viewBinding.cardViewLinearImage.setBackgroundResource(`in`.dravitra.TelneRio.R.color.lime_yellow)
        }
        viewBinding.title.setText(title)
        // Made visible first because the last branch below may have left this recycled view GONE
        // for an earlier item.
        viewBinding.logo.visibility = View.VISIBLE
        // The URL wins over the resource id. With imageUrl "  " (blank) and imageResourceId 0,
        // both checks fail and the logo is hidden.
        if (!imageUrl.isNullOrBlank()) {
            DataBindingAdapters.setImageUrl(viewBinding.logo, imageUrl)
        } else if (imageResourceId != 0) {
            DataBindingAdapters.setImageResourceId(viewBinding.logo, imageResourceId)
        } else {
            viewBinding.logo.visibility = View.GONE
        }
        viewBinding.chevron.setImageResource(imageResourceStatusId)

    }

    override fun getLayout(): Int {
        return `in`.dravitra.TelneRio.R.layout.item_linear_image_text
    }

    override fun initializeViewBinding(view: View): ItemLinearImageTextBinding {
        return ItemLinearImageTextBinding.bind(view)

    }
}
