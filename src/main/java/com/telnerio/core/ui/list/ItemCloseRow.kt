/*
 * Groupie list row that shows a close control: bind gives the chevron view the caller's click
 * listener, and the row is inflated from item_close_row through its generated view binding.
 */
package com.telnerio.core.ui.list

import android.view.View

import com.xwray.groupie.viewbinding.BindableItem

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemCloseRowBinding

class ItemCloseRow(val onClickCloseBtn: View.OnClickListener) :  BindableItem<ItemCloseRowBinding>() {

    override fun bind(viewBinding: ItemCloseRowBinding, position: Int) {
        viewBinding.chevron.setOnClickListener(onClickCloseBtn)
    }

    override fun initializeViewBinding(view: View): ItemCloseRowBinding {
        return ItemCloseRowBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.item_close_row
    }
}
