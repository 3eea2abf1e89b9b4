/*
 * Uses the same image-and-text row layout as ItemLinearImageText, but the item carries a string
 * uuid in place of a numeric id. bind sets the card colour from isPublished, writes the title,
 * loads the logo from a URL or a drawable id, and sets the status icon.
 */
package com.telnerio.core.ui.list

import android.view.View
import com.telnerio.core.ui.DataBindingAdapters
import com.paytm.pgsdk.R
import com.xwray.groupie.viewbinding.BindableItem
import `in`.dravitra.TelneRio.databinding.ItemLinearImageTextBinding

class ItemLinearImageTextWIthUUID(
    val uuid: String,
    val title: String,
    val imageUrl: String?,
    val imageResourceId: Int,
    val imageResourceStatusId: Int,
    val fragmentType: String
    ,val isPublished: Boolean = true
) :
    BindableItem<ItemLinearImageTextBinding>() {

    /**
     * Both branches set a colour, so a recycled card shows white when published and lime yellow
     * when not, never the previous item's colour.
     */
    override fun bind(viewBinding: ItemLinearImageTextBinding, position: Int) {
        // Set the background resource
        if (isPublished) {
            viewBinding.cardViewLinearImage.setBackgroundResource(R.color.white)
        } else {
            viewBinding.cardViewLinearImage.setBackgroundResource(`in`.dravitra.TelneRio.R.color.lime_yellow)
        }
        viewBinding.title.setText(title)

        // Unlike ItemLinearImageText, a blank URL always falls back to imageResourceId, whatever
        // its value. The logo's visibility is never changed here, so it stays as the layout or an
        // earlier bind left it.
        if(!imageUrl.isNullOrBlank() ){
            DataBindingAdapters.setImageUrl(viewBinding.logo, imageUrl)
        }else{
            DataBindingAdapters.setImageResourceId(viewBinding.logo, imageResourceId)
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
