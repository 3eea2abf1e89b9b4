/*
 * Renders a client-side chat bubble: the message text and its timestamp. Util.getFormattedDate
 * rewrites the timestamp using a pattern for month abbreviation, day, year and 12-hour time with
 * seconds and an AM/PM marker.
 */
package com.telnerio.core.ui.list

import android.view.View

import com.telnerio.core.Util

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemChatClientBinding

class ItemChatClient (val message: String, val timestamp: String) : BaseBindableItem<ItemChatClientBinding>() {
    override fun bind(viewBinding: ItemChatClientBinding, position: Int) {
        viewBinding.message.text = message
        viewBinding.timestamp.text = Util.getFormattedDate(timestamp, "MMM dd, yyyy, hh:mm:ss a")
    }

    override fun initializeViewBinding(view: View): ItemChatClientBinding {
        return ItemChatClientBinding.bind(view)
    }

    override fun getLayout(): Int = R.layout.item_chat_client
}
