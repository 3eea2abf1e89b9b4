/*
 * List row with a code field and an add button; each tap forwards the field's text to
 * OnAddCouponListener.
 */
package com.telnerio.core.ui.list

import android.view.View

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemAddValueBinding

class ItemAddValue(val addCouponListner: OnAddCouponListener) :
    BaseBindableItem<ItemAddValueBinding>() {

    override fun bind(viewBinding: ItemAddValueBinding, position: Int) {

        // The text is read at click time, not at bind, so the callback gets whatever is typed
        // then, which may be an empty string.
        viewBinding.btnAddValue.setOnClickListener {
            addCouponListner.onAddClicked(
                viewBinding.etCouponCode.text.toString()
            )
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_add_value
    }

    override fun initializeViewBinding(view: View): ItemAddValueBinding {
        return ItemAddValueBinding.bind(view)
    }

    interface OnAddCouponListener {
        fun onAddClicked(coupon: String)
    }
}
