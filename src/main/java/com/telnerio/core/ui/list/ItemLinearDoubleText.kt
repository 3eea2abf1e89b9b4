/*
 * Shows a title and a description as a two-line Groupie row, binding the inflated layout and
 * copying both strings into their text views on every bind.
 */
package com.telnerio.core.ui.list

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemLinearDoubleTextBinding

class ItemLinearDoubleText(val title: String, val description: String) :
    BindableItem<ItemLinearDoubleTextBinding>() {

    /**
     * Both texts are written on every bind, so a recycled view never keeps the strings of an
     * earlier item.
     */
    override fun bind(viewBinding: ItemLinearDoubleTextBinding, position: Int) {
        viewBinding.title.setText(title)
        viewBinding.titleDesc.setText(description)
    }

    override fun getLayout(): Int {
        return R.layout.item_linear_double_text
    }

    override fun initializeViewBinding(view: View): ItemLinearDoubleTextBinding {
        return ItemLinearDoubleTextBinding.bind(view)

    }
}
