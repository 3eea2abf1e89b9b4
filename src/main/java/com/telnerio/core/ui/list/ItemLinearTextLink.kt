/*
 * Binds a row that shows only titleName; id and fragmentType are public properties that nothing in
 * this class reads.
 */
package com.telnerio.core.ui.list

import android.view.View

import com.xwray.groupie.viewbinding.BindableItem

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemLinearTextLinkBinding

class ItemLinearTextLink(
    val id: Int,
    val titleName: String,
    val fragmentType: String,
) : BindableItem<ItemLinearTextLinkBinding>() {

    override fun bind(viewBinding: ItemLinearTextLinkBinding, position: Int) {

        // Only the title is written, so the layout's other views keep whatever state they had when
        // the view is reused.
        viewBinding.title.text = titleName

    }

    override fun getLayout(): Int {
        return R.layout.item_linear_text_link
    }

    override fun initializeViewBinding(view: View): ItemLinearTextLinkBinding {
        return ItemLinearTextLinkBinding.bind(view)
    }
}
