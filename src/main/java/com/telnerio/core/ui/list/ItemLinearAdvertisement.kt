/*
 * Puts a fixed advertisement row into a Groupie list, shown exactly as its layout is inflated
 * because bind writes nothing into it.
 */
package com.telnerio.core.ui.list

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemLinearAdvertismentBinding

class ItemLinearAdvertisement(val itemId: Int) :
    BindableItem<ItemLinearAdvertismentBinding>() {

    override fun initializeViewBinding(view: View): ItemLinearAdvertismentBinding {
        return ItemLinearAdvertismentBinding.bind(view)

    }

    /**
     * Left empty on purpose: no item data, itemId included, is copied into the views.
     */
    override fun bind(viewBinding: ItemLinearAdvertismentBinding, position: Int) {

    }

    override fun getLayout(): Int {
        return R.layout.item_linear_advertisment
    }
}
