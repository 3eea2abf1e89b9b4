/*
 * Single-button list row: bind sets btnAction's caption from btnText and attaches the caller's
 * listener, so one layout can serve a button with any label and action.
 */
package com.telnerio.core.ui.list

import android.view.View

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemButtonLogoutBinding

class ItemButtonLogout(val btnText: String, val onClickListener: View.OnClickListener) :
    BaseBindableItem<ItemButtonLogoutBinding>() {

    override fun bind(viewBinding: ItemButtonLogoutBinding, position: Int) {

        viewBinding.btnAction.text = btnText
        viewBinding.btnAction.setOnClickListener(onClickListener)
    }

    override fun getLayout(): Int {
        return R.layout.item_button_logout
    }

    override fun initializeViewBinding(view: View): ItemButtonLogoutBinding {
        return ItemButtonLogoutBinding.bind(view)
    }

}
