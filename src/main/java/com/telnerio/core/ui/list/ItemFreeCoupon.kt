/*
 * Coupon row that shows a coupon's name and description and, when its apply label is tapped, hands
 * the coupon name to the listener.
 */
package com.telnerio.core.ui.list

import android.view.View

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemFreeCouponBinding

class ItemFreeCoupon(
    val itemName: String,
    val itemDesc: String,
    val applyCouponListner: OnApplyCouponListener
): BaseBindableItem<ItemFreeCouponBinding>() {
    override fun initializeViewBinding(view: View): ItemFreeCouponBinding {
        return ItemFreeCouponBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.item_free_coupon
    }

    override fun bind(viewBinding: ItemFreeCouponBinding, position: Int) {
        viewBinding.apply {
            tvCouponName.text = itemName
            tvCouponDescription.text = itemDesc

            tvApplyCoupon.setOnClickListener {
                // Only itemName is passed back, so the listener identifies the coupon by name;
                // itemDesc is for display only.
                applyCouponListner.onApplyClicked(itemName)
            }
        }
    }

    interface OnApplyCouponListener {
        fun onApplyClicked(coupon: String)
    }
}
