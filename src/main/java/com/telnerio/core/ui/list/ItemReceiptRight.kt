/*
 * Two-text receipt row bound to item_receipt_right. bind fills titleOrder and desOrder exactly as
 * ItemReceiptLeft does, so the two items differ only in which layout Groupie inflates.
 */
package com.telnerio.core.ui.list

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemReceiptRightBinding

class ItemReceiptRight(
    val title: String,
    val detail: String
): BindableItem<ItemReceiptRightBinding>(){
    override fun bind(viewBinding: ItemReceiptRightBinding, position: Int) {
        viewBinding.titleOrder.text = title
        viewBinding.desOrder.text = detail
    }

    override fun getLayout(): Int {
        return R.layout.item_receipt_right
    }

    override fun initializeViewBinding(view: View): ItemReceiptRightBinding {
        return ItemReceiptRightBinding.bind(view)
    }
}
