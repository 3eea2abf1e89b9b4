/*
 * Renders a server-side chat bubble with the same two fields as the client bubble. The timestamp
 * passes through Util.getFormattedDate with the same month, day, year and 12-hour time pattern.
 */
package com.telnerio.core.ui.list

import android.view.View

import com.telnerio.core.Util

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemChatServerBinding

class ItemChatServer (val message: String, val timestamp: String) : BaseBindableItem<ItemChatServerBinding>() {
    override fun bind(viewBinding: ItemChatServerBinding, position: Int) {
        viewBinding.message.text = message
        viewBinding.timestamp.text = Util.getFormattedDate(timestamp, "MMM dd, yyyy, hh:mm:ss a")
    }

    override fun initializeViewBinding(view: View): ItemChatServerBinding {
        return ItemChatServerBinding.bind(view)
    }

    override fun getLayout(): Int = R.layout.item_chat_server
}
