/*
 * Binds a text row from the item_linear_text_semi_bold layout, setting titleName as the title and
 * attaching the optional listener to the title container rather than to the title view itself.
 */
package com.telnerio.core.ui.list

import android.view.View

import com.xwray.groupie.viewbinding.BindableItem

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemLinearTextSemiBoldBinding

class ItemLinearTextSemiBold(
    val titleName: String,
    private val onIconClickListener: View.OnClickListener? = null
) : BindableItem<ItemLinearTextSemiBoldBinding>() {

    override fun bind(viewBinding: ItemLinearTextSemiBoldBinding, position: Int) {

        with(viewBinding) {
            title.text = titleName
            // Reassigned on every bind, including with null, so a reused view does not keep a
            // previous item's listener.
            titleContainer.setOnClickListener(onIconClickListener)
        }

    }

    override fun getLayout(): Int {
        return R.layout.item_linear_text_semi_bold
    }

    override fun initializeViewBinding(view: View): ItemLinearTextSemiBoldBinding {
        return ItemLinearTextSemiBoldBinding.bind(view)
    }
}
