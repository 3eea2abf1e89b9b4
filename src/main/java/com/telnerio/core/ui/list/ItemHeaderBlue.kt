/*
 * Header row that shows one title string. It overrides shouldDrawDivider from BaseBindableItem to
 * return false, so this row opts out of the divider.
 */
package com.telnerio.core.ui.list

import android.view.View

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemHeaderBlueBinding

class ItemHeaderBlue(val title: String) : BaseBindableItem<ItemHeaderBlueBinding>() {
    override fun bind(viewBinding: ItemHeaderBlueBinding, position: Int) {
        viewBinding.title.setText(title)
    }

    override fun shouldDrawDivider(): Boolean {
        return false
    }

    override fun initializeViewBinding(view: View): ItemHeaderBlueBinding {
        return ItemHeaderBlueBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.item_header_blue
    }
}
