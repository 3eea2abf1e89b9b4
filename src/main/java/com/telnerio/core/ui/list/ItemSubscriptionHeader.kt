/*
 * List item for the subscription header whose only per-bind work is attaching the caller's click
 * listener to the dashboard button; layout and binding come from the two overrides.
 */
package com.telnerio.core.ui.list

import android.view.View

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemSubscriptionHeaderBinding

class ItemSubscriptionHeader(
    val onClickListener: View.OnClickListener
): BaseBindableItem<ItemSubscriptionHeaderBinding>(){
    override fun bind(viewBinding: ItemSubscriptionHeaderBinding, position: Int) {
        viewBinding.btnDashboard.setOnClickListener(onClickListener)
    }

    override fun initializeViewBinding(view: View) = ItemSubscriptionHeaderBinding.bind(view)

    override fun getLayout() = R.layout.item_subscription_header

}
