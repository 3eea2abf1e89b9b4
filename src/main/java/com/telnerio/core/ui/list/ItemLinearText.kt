/*
 * Binds a plain text row: Groupie inflates getLayout, wraps it with initializeViewBinding, then
 * bind puts titleName in the title view and attaches the optional click listener.
 */
package com.telnerio.core.ui.list

import android.view.View

import com.xwray.groupie.viewbinding.BindableItem

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemLinearTextBinding

class ItemLinearText(
    val titleName: String,
    private val onIconClickListener: View.OnClickListener? = null
) : BindableItem<ItemLinearTextBinding>() {

    override fun bind(viewBinding: ItemLinearTextBinding, position: Int) {

        with(viewBinding) {
            title.text = titleName
            // Set on every bind, even when null, so a recycled view drops the listener left by an
            // earlier item.
            titleContainer.setOnClickListener(onIconClickListener)
        }

    }

    override fun getLayout(): Int {
        return R.layout.item_linear_text
    }

    override fun initializeViewBinding(view: View): ItemLinearTextBinding {
        return ItemLinearTextBinding.bind(view)
    }
}
