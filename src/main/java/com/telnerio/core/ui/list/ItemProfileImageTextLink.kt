/*
 * Groupie list row that shows a title, a note and a drawable logo, all passed in through the
 * constructor. Groupie calls getLayout and initializeViewBinding to create the view, then calls
 * bind for each position.
 */
package com.telnerio.core.ui.list

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemProfileImageTextLinkBinding

class ItemProfileImageTextLink(
    val titleText: String,
    val noteText: String,
    val imageResourceId: Int,
    val onClickListener: View.OnClickListener
) : BindableItem<ItemProfileImageTextLinkBinding>() {
    override fun bind(viewBinding: ItemProfileImageTextLinkBinding, position: Int) {
        viewBinding.title.text = titleText
        viewBinding.note.text = noteText
        viewBinding.logo.setImageResource(imageResourceId)
        // The listener goes on the note view alone, not on the row's root view.
        viewBinding.note.setOnClickListener(onClickListener)
    }

    override fun getLayout(): Int {
        return R.layout.item_profile_image_text_link
    }

    override fun initializeViewBinding(view: View): ItemProfileImageTextLinkBinding {
        return ItemProfileImageTextLinkBinding.bind(view)
    }
}
