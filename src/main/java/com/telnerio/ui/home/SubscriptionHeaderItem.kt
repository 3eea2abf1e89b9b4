/*
 * A Groupie list row for the subscription header: binding the row wires its show button to
 * navigateByType with TYPE_MY_SUBSCRIPTION and 0, using the row's own context, while getLayout and
 * initializeViewBinding tie the row to its layout.
 */
package com.telnerio.ui.home

import android.view.View

import com.telnerio.core.constants.AppConstants
import com.telnerio.core.utils.navigateByType
import com.xwray.groupie.viewbinding.BindableItem

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemMySubscriptionHeaderBinding

class SubscriptionHeaderItem : BindableItem<ItemMySubscriptionHeaderBinding>() {

    override fun bind(viewBinding: ItemMySubscriptionHeaderBinding, position: Int) {

        viewBinding.btnShow.setOnClickListener {
            navigateByType(viewBinding.root.context, AppConstants.TYPE_MY_SUBSCRIPTION, 0)
        }
    }

    override fun initializeViewBinding(view: View) = ItemMySubscriptionHeaderBinding.bind(view)

    override fun getLayout() = R.layout.item_my_subscription_header

}
