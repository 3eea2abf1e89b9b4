/*
 * Shows a resource card with a title and a remotely loaded image.
 */
package com.telnerio.core.ui.list

import android.view.View
import com.telnerio.core.ui.DataBindingAdapters
import com.xwray.groupie.viewbinding.BindableItem
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemResourcesBinding

class ResourcesCardItem(
    val title: String,
    val imageUrl: String
) : BindableItem<ItemResourcesBinding>() {
    override fun getLayout(): Int = R.layout.item_resources

    override fun bind(viewBinding: ItemResourcesBinding, position: Int) {
        viewBinding.title.text = title
        // The image loads only for a non-blank URL. Unlike the other image items, this one has no
        // resource-id fallback.
        if (imageUrl.isNotBlank()) {
            DataBindingAdapters.setImageUrl(viewBinding.logo, imageUrl)
        }
    }

    override fun initializeViewBinding(view: View): ItemResourcesBinding {
        return ItemResourcesBinding.bind(view)
    }
}
