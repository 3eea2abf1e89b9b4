/*
 * Header row variant that binds the title into the item_list_header_borderless layout and, like
 * the other headers, returns false from the BaseBindableItem divider hook.
 */
package com.telnerio.core.ui.list

import android.view.View

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemListHeaderBorderlessBinding

class ItemListHeaderBorderless(val title: String) :
    BaseBindableItem<ItemListHeaderBorderlessBinding>() {

    override fun getLayout(): Int = R.layout.item_list_header_borderless

    override fun bind(viewBinding: ItemListHeaderBorderlessBinding, position: Int) {
        viewBinding.title.text = title
    }

    override fun initializeViewBinding(view: View): ItemListHeaderBorderlessBinding {
        return ItemListHeaderBorderlessBinding.bind(view)
    }

    override fun shouldDrawDivider(): Boolean = false
}
