/*
 * List row with a label and a button caption. bind fills both texts and attaches the listener to
 * llChangeClass, not to btnClassChange, so taps are handled on whatever area llChangeClass covers.
 */
package com.telnerio.core.ui.list

import android.view.View

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemClassChangeBinding

class ChangeClassCardItem(val txtLabel: String, val txtButton: String,val onClickListener: View.OnClickListener) :
    BaseBindableItem<ItemClassChangeBinding>() {

    override fun bind(viewBinding: ItemClassChangeBinding, position: Int) {
       viewBinding.btnClassChange.text = txtButton
       viewBinding.tvClassValue.text = txtLabel
       viewBinding.llChangeClass.setOnClickListener(onClickListener)
    }

    override fun getLayout(): Int {
        return R.layout.item_class_change
    }

    override fun initializeViewBinding(view: View): ItemClassChangeBinding {
        return ItemClassChangeBinding.bind(view)
    }

}
