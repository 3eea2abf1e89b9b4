/*
 * Header row built on BaseBindableItem that shows a single title from item_list_header and returns
 * false from shouldDrawDivider, the hook BaseBindableItem exposes for dividers.
 */
package com.telnerio.core.ui.list

import android.view.View

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemListHeaderBinding

class ItemListHeader(val title: String) : BaseBindableItem<ItemListHeaderBinding>() {

    override fun getLayout(): Int = R.layout.item_list_header

    override fun bind(viewBinding: ItemListHeaderBinding, position: Int) {
        viewBinding.title.text = title
    }

    override fun initializeViewBinding(view: View): ItemListHeaderBinding {
        return ItemListHeaderBinding.bind(view)
    }

    override fun shouldDrawDivider(): Boolean = false
}
