/*
 * Header row showing title from the item_list_header_external_link layout; url is kept as a public
 * property that bind does not use, and the divider hook returns false.
 */
package com.telnerio.core.ui.list

import android.view.View

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemListHeaderExternalLinkBinding

class ItemListHeaderExternalLink(
    val title: String,
    val url: String,
) : BaseBindableItem<ItemListHeaderExternalLinkBinding>() {

    override fun getLayout(): Int = R.layout.item_list_header_external_link

    override fun bind(viewBinding: ItemListHeaderExternalLinkBinding, position: Int) {
        viewBinding.title.text = title
    }

    override fun initializeViewBinding(view: View): ItemListHeaderExternalLinkBinding {
        return ItemListHeaderExternalLinkBinding.bind(view)
    }

    override fun shouldDrawDivider(): Boolean = false

}
