/*
 * Binds a list row showing a title, an index string in the logo view, and a chevron that turns
 * into a lock icon when hasSubscription is false; id and fragmentType are kept on the item but not
 * read here.
 */
package com.telnerio.core.ui.list

import android.graphics.drawable.Drawable
import android.view.View

import com.telnerio.core.ui.DataBindingAdapters
import com.xwray.groupie.viewbinding.BindableItem

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemLinearIndexedTextBinding

class ItemLinearIndexedText(
    val id: String,
    val title: String,
    val fragmentType: String,
    val index: String,
    val hasSubscription: Boolean = true,
) : BindableItem<ItemLinearIndexedTextBinding>() {

    override fun bind(viewBinding: ItemLinearIndexedTextBinding, position: Int) {

        viewBinding.title.text = title
        viewBinding.logo.text=index

        val chevron = viewBinding.chevron
        // Stores the layout's own chevron drawable in a view tag the first time this view is
        // bound, so a recycled row that showed the lock can put the original back in the else
        // branch.
        if (chevron.getTag(R.id.chevron) == null) chevron.setTag(R.id.chevron, chevron.drawable)

        if (!hasSubscription) {
            DataBindingAdapters.setImageResourceId(viewBinding.chevron, R.drawable.ic_lock_black_24dp)
        } else {
            chevron.setImageDrawable(chevron.getTag(R.id.chevron) as? Drawable)
        }

    }

    override fun getLayout(): Int {
        return R.layout.item_linear_indexed_text
    }

    override fun initializeViewBinding(view: View): ItemLinearIndexedTextBinding {
        return ItemLinearIndexedTextBinding.bind(view)
    }
}
