/*
 * Binds a row that shows titleName from the item_linear_text_link_external layout; url is stored
 * as a public property but never read in bind.
 */
package com.telnerio.core.ui.list

import android.view.View

import com.xwray.groupie.viewbinding.BindableItem

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemLinearTextLinkExternalBinding

class ItemLinearTextLinkExternal(
    val titleName: String,
    val url: String,
) : BindableItem<ItemLinearTextLinkExternalBinding>() {

    override fun bind(viewBinding: ItemLinearTextLinkExternalBinding, position: Int) {

        // The title is the only view this item touches on each bind.
        viewBinding.title.text = titleName

    }

    override fun getLayout(): Int {
        return R.layout.item_linear_text_link_external
    }

    override fun initializeViewBinding(view: View): ItemLinearTextLinkExternalBinding {
        return ItemLinearTextLinkExternalBinding.bind(view)
    }
}
