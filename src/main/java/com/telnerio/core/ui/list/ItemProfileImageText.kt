/*
 * Shows a profile row with an icon and a title, both set directly from the values given at
 * construction each time the row is bound.
 */
package com.telnerio.core.ui.list

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemProfileImageTextBinding

class ItemProfileImageText(
    val titleText: String,
    val imageResourceId: Int
) : BindableItem<ItemProfileImageTextBinding>() {
    override fun getLayout() = R.layout.item_profile_image_text

    override fun initializeViewBinding(view: View) = ItemProfileImageTextBinding.bind(view)

    override fun bind(viewBinding: ItemProfileImageTextBinding, position: Int) = with(viewBinding) {
        title.text = titleText
        // imageResourceId must be a valid drawable resource id, because setImageResource fails to
        // resolve anything else.
        logo.setImageResource(imageResourceId)

    }

}
