/*
 * Receipt line row for a Groupie list. bind copies the item name, its full name and the price
 * string into three text views without formatting them, so callers must pass the price already
 * formatted for display.
 */
package com.telnerio.core.ui.list

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemReceiptBodyBinding

class ItemReceiptBody(val item: String,
                      val itemFullName: String,
                      val price:String) : BindableItem<ItemReceiptBodyBinding>() {
    override fun bind(viewBinding: ItemReceiptBodyBinding, position: Int) {
        viewBinding.descItem.text = item
        viewBinding.descItemFname.text = itemFullName
        viewBinding.descPrice.text = price
    }

    override fun getLayout(): Int {
        return R.layout.item_receipt_body
    }

    override fun initializeViewBinding(view: View): ItemReceiptBodyBinding {
        return ItemReceiptBodyBinding.bind(view)
    }
}
