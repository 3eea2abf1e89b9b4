/*
 * Header variant bound to the item_list_header_no_margin layout; bind sets only the title, and
 * shouldDrawDivider returns false as in the other header items.
 */
package com.telnerio.core.ui.list

import android.view.View

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemListHeaderNoMarginBinding

class ItemListHeaderNoMargin(val title: String) : BaseBindableItem<ItemListHeaderNoMarginBinding>() {

    override fun getLayout(): Int = R.layout.item_list_header_no_margin

    override fun bind(viewBinding: ItemListHeaderNoMarginBinding, position: Int) {
        viewBinding.title.text = title
    }

    override fun initializeViewBinding(view: View): ItemListHeaderNoMarginBinding {
        return ItemListHeaderNoMarginBinding.bind(view)
    }

    override fun shouldDrawDivider(): Boolean = false
}
