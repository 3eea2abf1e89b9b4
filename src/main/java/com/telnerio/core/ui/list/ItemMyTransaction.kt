/*
 * Shows one transaction row in a Groupie list by copying the four strings given at construction
 * into the layout's text views as they are, with no formatting or checks.
 */
package com.telnerio.core.ui.list

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemMyTransactionBinding

class ItemMyTransaction(
    val orderId: String,
    val status: String,
    val amount: String,
    val date: String,
) : BindableItem<ItemMyTransactionBinding>() {

    override fun getLayout() = R.layout.item_my_transaction

    /**
     * This runs on every bind, so a recycled row view always ends up showing this item's values
     * rather than those of the row it last held.
     */
    override fun bind(viewBinding: ItemMyTransactionBinding, position: Int) = with(viewBinding) {

        desOrder.text = orderId
        desSubscription.text = status
        desAmount.text = amount
        desCreated.text = date

    }

    override fun initializeViewBinding(view: View): ItemMyTransactionBinding {
        return ItemMyTransactionBinding.bind(view)
    }
}
