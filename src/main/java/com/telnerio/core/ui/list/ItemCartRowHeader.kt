/*
 * Cart header row built directly on Groupie's BindableItem rather than BaseBindableItem. It holds
 * no data, so bind is empty and everything shown comes from the layout.
 */
package com.telnerio.core.ui.list

import android.view.View

import com.xwray.groupie.viewbinding.BindableItem

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemCartRowHeaderBinding

class ItemCartRowHeader : BindableItem<ItemCartRowHeaderBinding>() {
    override fun initializeViewBinding(view: View): ItemCartRowHeaderBinding {
        return ItemCartRowHeaderBinding.bind(view)
    }

    override fun bind(viewBinding: ItemCartRowHeaderBinding, position: Int) {
    }

    override fun getLayout(): Int = R.layout.item_cart_row_header
}
