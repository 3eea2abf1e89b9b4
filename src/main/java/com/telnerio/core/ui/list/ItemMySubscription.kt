/*
 * Binds one subscription order card: order, subscription, created and valid go into their text
 * views, and the invoice title and value are shown or hidden by hasReceipt. The invoice value
 * carries the order as its view tag and gets onViewReportClick as its click listener; subjects is
 * stored but not read here.
 */
package com.telnerio.core.ui.list

import android.view.View
import com.telnerio.api.model.subscription.SubscribedSubject
import com.xwray.groupie.viewbinding.BindableItem

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemMySubscriptionBinding

class ItemMySubscription(
    val order: String,
    val subscription: String,
    val subjects: List<SubscribedSubject>,
    val created: String,
    val valid: String,
    val hasReceipt: Boolean,
    val onViewReportClick: View.OnClickListener
) : BindableItem<ItemMySubscriptionBinding>() {

    override fun bind(viewBinding: ItemMySubscriptionBinding, position: Int) {

        viewBinding.desOrder.text = order
        // The order string is tagged onto the invoice view, so the single listener, which receives
        // the clicked view, can read back which order was tapped.
        viewBinding.desInvoice.setTag(order)
        viewBinding.desSubscription.text = subscription
        viewBinding.desCreated.text = created
        viewBinding.desValid.text = valid

        // Visibility is set in both branches because views are reused, and a row without a receipt
        // must hide what a previous row made visible.
        if (hasReceipt) {
            viewBinding.titleInvoice.visibility = View.VISIBLE
            viewBinding.desInvoice.visibility = View.VISIBLE
        } else {
            viewBinding.titleInvoice.visibility = View.GONE
            viewBinding.desInvoice.visibility = View.GONE
        }

        // Attached even when hasReceipt is false; the view is then GONE, so it cannot be tapped.
        viewBinding.desInvoice.setOnClickListener(onViewReportClick)

    }

    override fun getLayout(): Int {
        return R.layout.item_my_subscription
    }

    override fun initializeViewBinding(view: View): ItemMySubscriptionBinding {
        return ItemMySubscriptionBinding.bind(view)
    }
}
