/*
 * List row with two buttons, a general share and a WhatsApp share; both forward the same message
 * string to the OnClickBtnListner given in the constructor.
 */
package com.telnerio.core.ui.list

import android.view.View
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemShareBinding

class ItemShare(val clickBtnListener: OnClickBtnListner, val message: String) : BaseBindableItem<ItemShareBinding>() {
    override fun bind(viewBinding: ItemShareBinding, position: Int) {
        val adapter = this
        // Listeners are set again on every bind, so a reused view always reports this item's
        // message.
        viewBinding.btnShare.setOnClickListener { adapter.clickBtnListener.onClickShareListner(adapter.message) }
        viewBinding.btnWhatsapp.setOnClickListener { adapter.clickBtnListener.onClickWhatsppListner(adapter.message) }
    }

    interface OnClickBtnListner {
        fun onClickShareListner(message: String)
        fun onClickWhatsppListner(message: String)
    }

    override fun initializeViewBinding(view: View): ItemShareBinding {
        return ItemShareBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.item_share
    }
}
