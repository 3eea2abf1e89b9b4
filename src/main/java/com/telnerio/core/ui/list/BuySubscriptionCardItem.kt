/*
 * List row offering a subscription purchase: bind shows the message as the title and hands clicks
 * on the buy button to the caller's listener.
 */
package com.telnerio.core.ui.list

import android.view.View

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemBuySubscriptionBinding

class BuySubscriptionCardItem(
    private val message: String,
    private val onClickListener: View.OnClickListener
) : BaseBindableItem<ItemBuySubscriptionBinding>() {

    override fun bind(viewBinding: ItemBuySubscriptionBinding, position: Int) {
        viewBinding.title.text = message
        // textSize takes scaled pixels, so 18f means 18sp and follows the user's font scale.
        viewBinding.title.textSize = 18f
        viewBinding.btBuySubscription.setOnClickListener(onClickListener)
    }

    override fun getLayout(): Int {
        return R.layout.item_buy_subscription
    }

    override fun initializeViewBinding(view: View): ItemBuySubscriptionBinding {
        return ItemBuySubscriptionBinding.bind(view)
    }
}
