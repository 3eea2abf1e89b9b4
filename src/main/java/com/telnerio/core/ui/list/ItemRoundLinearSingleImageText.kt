/*
 * Groupie list row with a title, a fixed "Textbook Solutions" caption, a logo and a status icon on
 * a white card, bound the same way as ItemRoundLinearImageTextTextbook but with no publish tint
 * and no custom label.
 */
package com.telnerio.core.ui.list

import android.view.View
import com.telnerio.core.ui.DataBindingAdapters
import com.paytm.pgsdk.R
import com.xwray.groupie.viewbinding.BindableItem
import `in`.dravitra.TelneRio.databinding.ItemRoundLinearSingleImageTextBinding

class ItemRoundLinearSingleImageText(
    val id: String, val title: String, val imageUrl: String?, val imageResourceId: Int,
    val imageResourceStatusId: Int, val fragmentType: String
) : BindableItem<ItemRoundLinearSingleImageTextBinding>() {
    override fun bind(viewBinding: ItemRoundLinearSingleImageTextBinding, position: Int) {
        viewBinding.title.text = title
        viewBinding.desc.text="Textbook Solutions"
        viewBinding.cardViewRoundLinearSingleImage.setBackgroundResource(R.color.white)
        // A null, empty or whitespace-only imageUrl falls back to the drawable in imageResourceId;
        // otherwise the URL is handed to DataBindingAdapters.
        if (!imageUrl.isNullOrBlank()) {
            DataBindingAdapters.setImageUrl(viewBinding.logo, imageUrl)
        } else {
            DataBindingAdapters.setImageResourceId(viewBinding.logo, imageResourceId)
        }
        // imageResourceStatusId is applied as given, with no fallback or check.
        viewBinding.chevron.setImageResource(imageResourceStatusId)
    }

    override fun initializeViewBinding(view: View): ItemRoundLinearSingleImageTextBinding {
        return ItemRoundLinearSingleImageTextBinding.bind(view)
    }

    override fun getLayout(): Int {
        return `in`.dravitra.TelneRio.R.layout.item_round_linear_single_image_text
    }
}
