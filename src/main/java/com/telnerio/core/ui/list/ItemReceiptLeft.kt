/*
 * Two-text receipt row bound to item_receipt_left. bind puts title into titleOrder and detail into
 * desOrder. It matches ItemReceiptRight field for field and differs only in the layout resource it
 * inflates.
 */
package com.telnerio.core.ui.list

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemReceiptLeftBinding

class ItemReceiptLeft(val title: String,
                      val detail: String):BindableItem<ItemReceiptLeftBinding>(){
    override fun bind(viewBinding: ItemReceiptLeftBinding, position: Int) {
        viewBinding.titleOrder.text = title
        viewBinding.desOrder.text = detail
    }

    override fun getLayout(): Int {
        return R.layout.item_receipt_left
    }

    override fun initializeViewBinding(view: View): ItemReceiptLeftBinding {
        return ItemReceiptLeftBinding.bind(view)
    }

}
