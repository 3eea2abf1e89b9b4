/*
 * Renders the cart's coupon row. bind shows the coupon text, shows either the Apply or the Remove
 * button, and sends each button's click to one of two listener interfaces that the caller
 * supplies. Which button shows depends on both the coupon text and the validity flag.
 */
package com.telnerio.core.ui.list

import android.view.View

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemCartCouponBinding

class ItemCartCoupon(
    val showCoupon: String,
    val applyListner: OnApplyCouponListener,
    val removeListner: OnRemoveCouponListner,
    val isCouponValid: Boolean
) : BaseBindableItem<ItemCartCouponBinding>() {
    override fun bind(viewBinding: ItemCartCouponBinding, position: Int) {
        viewBinding.tvCoupon.text = showCoupon
        viewBinding.btnApplyCoupon.setOnClickListener {
            applyListner.onApplyClicked()
        }

        viewBinding.btnRemoveCoupon.setOnClickListener {
            removeListner.onRemoveClicked()
        }

        // Both buttons get their visibility on every bind, so a recycled row never keeps the
        // previous item's state. A non-empty coupon with isCouponValid false still shows Apply.
        if (showCoupon != "" && isCouponValid) {
            viewBinding.btnApplyCoupon.visibility = View.GONE
            viewBinding.btnRemoveCoupon.visibility = View.VISIBLE
        } else {
            viewBinding.btnApplyCoupon.visibility = View.VISIBLE
            viewBinding.btnRemoveCoupon.visibility = View.GONE
        }
    }

    override fun initializeViewBinding(view: View): ItemCartCouponBinding {
        return ItemCartCouponBinding.bind(view)
    }

    override fun getLayout(): Int = R.layout.item_cart_coupon

    interface OnApplyCouponListener {
        fun onApplyClicked()
    }

    interface OnRemoveCouponListner {
        fun onRemoveClicked()
    }
}
