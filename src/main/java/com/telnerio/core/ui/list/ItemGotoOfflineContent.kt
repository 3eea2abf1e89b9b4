/*
 * Groupie list row with two buttons that pass clicks to a SetOnClickListener. Each button hands
 * back the row itself, so the handler can read its url and context. Binding only attaches the two
 * click handlers. The layout is item_goto_offline_content and is bound through its generated view
 * binding.
 */
package com.telnerio.core.ui.list

import android.content.Context
import android.view.View

import com.xwray.groupie.viewbinding.BindableItem

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemGotoOfflineContentBinding

class ItemGotoOfflineContent(
    val context: Context?,
    val url: String,
    val onClickListener: SetOnClickListener
) : BindableItem<ItemGotoOfflineContentBinding>() {


    override fun bind(viewBinding: ItemGotoOfflineContentBinding, position: Int) {
        viewBinding.btnOffline.setOnClickListener {
            // Passes the item rather than the clicked view, so one listener can serve many rows
            // and tell them apart by their url.
            onClickListener.goToOfflineContent(this)
        }

        viewBinding.btnOpenPdf.setOnClickListener {
            onClickListener.openPfdBtnClicked(this)
        }
    }

    override fun initializeViewBinding(view: View): ItemGotoOfflineContentBinding {
        return ItemGotoOfflineContentBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.item_goto_offline_content
    }

    interface SetOnClickListener {
        fun goToOfflineContent(item: ItemGotoOfflineContent)
        fun openPfdBtnClicked(item: ItemGotoOfflineContent)
    }
}
