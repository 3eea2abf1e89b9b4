/*
 * A Groupie list row built on the unlock-premium layout: tapping its upgrade button calls
 * navigateByType with the row's own context, the buy-subscription type and the user's class
 * category, which is read from AppPreferences when the tap happens.
 */
package com.telnerio.ui.home

import android.view.View
import com.telnerio.AppPreferences
import com.telnerio.core.constants.AppConstants
import com.telnerio.core.utils.navigateByType
import com.xwray.groupie.viewbinding.BindableItem
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemUnlockPremiumBinding

class UnlockPremiumItem : BindableItem<ItemUnlockPremiumBinding>() {
    override fun bind(viewBinding: ItemUnlockPremiumBinding, position: Int) {
        viewBinding.btnUpgrade.setOnClickListener {
            navigateByType(
                viewBinding.root.context,
                AppConstants.TYPE_BUY_SUBSCRIPTION,
                AppPreferences.userClassCategory
            )
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_unlock_premium
    }

    /**
     * Groupie calls this to wrap the inflated row view before it passes the binding to bind.
     */
    override fun initializeViewBinding(view: View): ItemUnlockPremiumBinding {
        return ItemUnlockPremiumBinding.bind(view)
    }

}
