/*
 * List row where the user types a coupon and applies it. The apply button forwards the current
 * text to OnApplyCouponListener. A TextWatcher, stored in the field's tag, enables the button and
 * switches its text color while text is present.
 */
package com.telnerio.core.ui.list

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemApplyCouponBinding

class ItemApplyCoupon(val applyCouponListner: OnApplyCouponListener) :
    BaseBindableItem<ItemApplyCouponBinding>() {

    override fun bind(viewBinding: ItemApplyCouponBinding, position: Int) {

        viewBinding.btnApplyCoupon.setOnClickListener {
            applyCouponListner.onApplyClicked(
                viewBinding.etCouponCode.text.toString()
            )
        }
        (viewBinding.etCouponCode.tag as? TextWatcher)?.let {
            // Removes the watcher left by an earlier bind of this recycled view; without this,
            // each bind would stack another watcher that still holds an old binding.
            viewBinding.etCouponCode.removeTextChangedListener(it)
        }
        val couponWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The button is enabled only for non-empty text: null or "" disables it and turns
                // its text black, while any character enables it with white text.
                viewBinding.btnApplyCoupon.isEnabled = !(s == null || s.isEmpty())
                if (s != null && s.isNotEmpty()) {
                    viewBinding.btnApplyCoupon.setTextColor(Color.WHITE)
                } else {
                    viewBinding.btnApplyCoupon.setTextColor(Color.BLACK)
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        }
        viewBinding.etCouponCode.addTextChangedListener(couponWatcher)
        // The tag holds the watcher so the next bind can find and remove it.
        viewBinding.etCouponCode.tag = couponWatcher
    }

    override fun getLayout(): Int {
        return R.layout.item_apply_coupon
    }

    override fun initializeViewBinding(view: View): ItemApplyCouponBinding {
        return ItemApplyCouponBinding.bind(view)
    }

    interface OnApplyCouponListener {
        fun onApplyClicked(coupon: String)
    }
}
