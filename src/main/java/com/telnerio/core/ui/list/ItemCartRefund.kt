/*
 * Shows the cart's fixed refund notice. The item takes no data, and bind only gives the refund
 * text view a LinkMovementMethod so that links inside it respond to taps.
 */
package com.telnerio.core.ui.list

import android.text.method.LinkMovementMethod
import android.view.View

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemCartRefundBinding

class ItemCartRefund : BaseBindableItem<ItemCartRefundBinding>() {
    override fun bind(viewBinding: ItemCartRefundBinding, position: Int) {
        viewBinding.tvRefundLink.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initializeViewBinding(view: View): ItemCartRefundBinding {
        return ItemCartRefundBinding.bind(view)
    }

    override fun getLayout(): Int = R.layout.item_cart_refund
}
