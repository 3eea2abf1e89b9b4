/*
 * Single-text Groupie row for receipts. bind writes the heading into the layout's
 * customTextViewExtraBold view, and the item keeps no other state.
 */
package com.telnerio.core.ui.list

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemReceiptHeadingBinding

class ItemReceiptHeading(val heading: String):
    BindableItem<ItemReceiptHeadingBinding>(){
    override fun bind(viewBinding: ItemReceiptHeadingBinding, position: Int) {
        viewBinding.customTextViewExtraBold.text = heading
    }

    override fun getLayout(): Int {
        return R.layout.item_receipt_heading
    }

    override fun initializeViewBinding(view: View): ItemReceiptHeadingBinding {
        return ItemReceiptHeadingBinding.bind(view)
    }
}
