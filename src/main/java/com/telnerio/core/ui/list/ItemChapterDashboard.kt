/*
 * Renders a chapter tile with a title, a count and two images, extending Groupie's BindableItem
 * directly. The logo comes from imageUrl when it has non-whitespace text and from imageResourceId
 * otherwise. The chevron always uses imageResourceStatusId.
 */
package com.telnerio.core.ui.list

import android.view.View

import com.telnerio.core.ui.DataBindingAdapters
import com.xwray.groupie.viewbinding.BindableItem

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemChapterDashboardBinding

class ItemChapterDashboard(
    val id: Int,
    val title: String,
    val count: String,
    val imageUrl: String,
    val imageResourceId: Int,
    val imageResourceStatusId: Int,
    val fragmentType: String,
    val extraData: Int = 0
) : BindableItem<ItemChapterDashboardBinding>() {

    override fun bind(binding: ItemChapterDashboardBinding, position: Int) {
        binding.title.text = title
        binding.PracticeCount.text = count
        // isNotBlank treats "" and "   " alike, so a URL made only of whitespace falls back to the
        // bundled resource.
        if (imageUrl.isNotBlank())
            DataBindingAdapters.setImageUrl(binding.logo, imageUrl)
        else
            DataBindingAdapters.setImageResourceId(binding.logo, imageResourceId)
        DataBindingAdapters.setImageResourceId(binding.chevron, imageResourceStatusId)
    }

    override fun getLayout() = R.layout.item_chapter_dashboard


    override fun initializeViewBinding(view: View): ItemChapterDashboardBinding {
        return ItemChapterDashboardBinding.bind(view)
    }
}
