/*
 * Row holding a delete button; bind hands the button the caller's listener unchanged, so the
 * handler receives the tapped button view rather than this item.
 */
package com.telnerio.core.ui.list

import android.view.View

import com.xwray.groupie.viewbinding.BindableItem

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemDeleteAccountBinding

class ItemDeleteAccount(val onClickListener: View.OnClickListener) : BindableItem<ItemDeleteAccountBinding>() {
    override fun bind(viewBinding: ItemDeleteAccountBinding, position: Int) {
        viewBinding.buttonDelete.setOnClickListener(onClickListener)
    }

    override fun initializeViewBinding(view: View): ItemDeleteAccountBinding {
        return ItemDeleteAccountBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.item_delete_account
    }
}
