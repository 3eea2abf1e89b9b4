/*
 * Renders one wallet transaction card by copying the four preformatted strings straight into their
 * text views, with no parsing or formatting.
 */
package com.telnerio.core.ui.list

import android.view.View
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemWalletAddTransactionBinding

class ItemWalletAddTransaction(val title: String, val status: String, val amount: String, val date: String) : BaseBindableItem<ItemWalletAddTransactionBinding>() {

    override fun initializeViewBinding(view: View): ItemWalletAddTransactionBinding {
        return ItemWalletAddTransactionBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.item_wallet_add_transaction
    }

    override fun bind(viewBinding: ItemWalletAddTransactionBinding, position: Int) {
        viewBinding.cardTitle.text = title
        viewBinding.cardStatus.text = status
        viewBinding.cardAmount.text = amount
        viewBinding.cardDate.text = date
    }

    /**
     * This card turns the base item's divider flag off, so cards of this type ask for no divider.
     */
    override fun shouldDrawDivider(): Boolean {
        return false
    }
}
