/*
 * Title-only row built on BaseBindableItem. bind writes the title into the title view, the row
 * inflates item_list_header, and it asks for no divider.
 */
package com.telnerio.core.ui.list

import android.view.View
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemRevisionNotesListHeaderBinding

class ItemRevisionNotesListHeader(val title:String):BaseBindableItem<ItemRevisionNotesListHeaderBinding>() {
    override fun bind(viewBinding: ItemRevisionNotesListHeaderBinding, position: Int) {
        viewBinding.title.text = title
    }

    override fun getLayout(): Int {
        return R.layout.item_list_header
    }

    override fun initializeViewBinding(view: View): ItemRevisionNotesListHeaderBinding {
        return ItemRevisionNotesListHeaderBinding.bind(view)
    }

    /**
     * Header rows request no divider, the same as ItemRevisionNotes.
     */
    override fun shouldDrawDivider(): Boolean {
        return false
    }
}
