/*
 * Renders one cart line with a title, a description and a rupee price; for example, price "199" is
 * shown as "₹ 199".
 */
package com.telnerio.core.ui.list

import android.view.View

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemCartRowBinding

class ItemCartRow(
    val itemId: Int,
    val title: String,
    val desc: String,
    val price: String,
    val removeItemListner: OnRemoveItemListener,
) : BaseBindableItem<ItemCartRowBinding>() {
    override fun bind(viewBinding: ItemCartRowBinding, position: Int) {
        viewBinding.tvTitle.text = title
        viewBinding.tvDescription.text = desc
        val finalPrice = "₹ $price"
        viewBinding.tvPrice.text = finalPrice

        viewBinding.btnDelete.setOnClickListener {
            // The item itself is passed rather than the adapter position, so the listener can read
            // itemId and the other fields of the tapped row.
            removeItemListner.onRemoveClicked(this)
        }
    }

    override fun initializeViewBinding(view: View): ItemCartRowBinding {
        return ItemCartRowBinding.bind(view)
    }

    override fun getLayout(): Int = R.layout.item_cart_row

    interface OnRemoveItemListener {
        fun onRemoveClicked(item: ItemCartRow)
    }
}
