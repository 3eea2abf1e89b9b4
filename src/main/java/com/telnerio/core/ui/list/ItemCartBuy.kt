/*
 * Single buy-button row for a list; bind only attaches the given listener to btnBuy, so the item
 * keeps no state and the caller decides what a tap does.
 */
package com.telnerio.core.ui.list

import android.view.View
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemCartBuyBinding

class ItemCartBuy (val onClickListener: View.OnClickListener): BaseBindableItem<ItemCartBuyBinding>() {
    override fun bind(viewBinding: ItemCartBuyBinding, position: Int) {
        viewBinding.btnBuy.setOnClickListener(onClickListener)
    }

    override fun initializeViewBinding(view: View): ItemCartBuyBinding {
        return ItemCartBuyBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.item_cart_buy
    }
}
