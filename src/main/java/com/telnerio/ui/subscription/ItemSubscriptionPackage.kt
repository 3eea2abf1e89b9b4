/*
 * Binds one selectable subscription package card, showing its title, effective price,
 * struck-through original price, validity, featured badge and selected state. Selection is fixed
 * when the item is built. copy makes a new item with another selection flag and reuses the model
 * and callbacks, and modelId exposes the id so items can be matched.
 */
package com.telnerio.ui.subscription

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import com.telnerio.api.model.subscription.SubscriptionData
import com.xwray.groupie.viewbinding.BindableItem
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemSubscriptionPackageBinding

class ItemSubscriptionPackage(
    private val model: SubscriptionData,
    private val isSelected: Boolean,
    private val onSelect: (SubscriptionData) -> Unit,
    private val onViewStats: (SubscriptionData) -> Unit
) : BindableItem<ItemSubscriptionPackageBinding>() {

    override fun bind(viewBinding: ItemSubscriptionPackageBinding, position: Int) = with(viewBinding) {
        tvTitle.text = model.title
        // Shows discountedPrice if present, else price, else 0; for example, price 499 with
        // discount 399 displays "₹399".
        tvPrice.text = "₹${model.discountedPrice ?: model.price ?: 0}"

        val price = model.price
        val discountedPrice = model.discountedPrice
        // The old price appears only when both values exist and the discount is strictly lower, so
        // 499 and 399 show a struck "₹499", while equal prices hide it.
        if (price != null && discountedPrice != null && price > discountedPrice) {
            tvOldPrice.visibility = View.VISIBLE
            tvOldPrice.text = "₹${price}"
            tvOldPrice.paintFlags = tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            tvOldPrice.visibility = View.GONE
        }

        tvValidity.text = model.expiryDisplayValue ?: ""
        tvBestSeller.visibility = if (model.isFeatured) View.VISIBLE else View.GONE

        // The radio state and the background both follow isSelected, giving white when selected
        // and light grey otherwise.
        radioButton.isChecked = isSelected

        card.setCardBackgroundColor(
            if (isSelected) Color.WHITE else Color.parseColor("#F3F4F6")
        )

        // The root and the radio button share one action, so tapping either sends this model to
        // onSelect, while the stats link calls onViewStats.
        val clickAction: () -> Unit = { onSelect(model) }
        root.setOnClickListener { clickAction() }
        radioButton.setOnClickListener { clickAction() }
        tvViewStats.setOnClickListener { onViewStats(model) }
    }

    fun copy(newSelection: Boolean): ItemSubscriptionPackage {
        return ItemSubscriptionPackage(model, newSelection, onSelect, onViewStats)
    }

    override fun getLayout(): Int = R.layout.item_subscription_package
    override fun initializeViewBinding(view: View): ItemSubscriptionPackageBinding = ItemSubscriptionPackageBinding.bind(view)

    fun modelId(): Int? = model.id
}
