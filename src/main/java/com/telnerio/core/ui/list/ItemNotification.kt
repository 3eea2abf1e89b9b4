/*
 * Shows one notification row in a Groupie list, writing the message and the time-since text into
 * the layout's two text views each time it is bound.
 */
package com.telnerio.core.ui.list

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemNotificationBinding

class ItemNotification(val message: String, val timeSince: String) :
    BindableItem<ItemNotificationBinding>() {

    override fun getLayout(): Int = R.layout.item_notification

    override fun bind(viewBinding: ItemNotificationBinding, position: Int) = with(viewBinding) {

        // The qualified this is needed because inside with(viewBinding) the bare name message
        // resolves to the binding's text view, not to this item's property.
        message.text = this@ItemNotification.message
        timesince.text = this@ItemNotification.timeSince
    }

    override fun initializeViewBinding(view: View): ItemNotificationBinding {
        return ItemNotificationBinding.bind(view)
    }
}
