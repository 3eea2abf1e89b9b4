/*
 * Describes one chapter-wise exercise row for a Groupie list, filled the same way: bind sets the
 * title, picks the logo from a URL or a drawable, and sets the chevron, while chapterId and uuid
 * are only carried on the item.
 */
package com.telnerio.core.ui.list

import android.view.View
import com.telnerio.core.ui.DataBindingAdapters
import com.xwray.groupie.viewbinding.BindableItem
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemCardExerciseBinding

class ItemCardExerciseChapterWise (
    val name: String,
    val imageUrl: String?,
    val imageResourceId: Int,
    val imageResourceStatusId: Int,
    val chapterId:String,
    val uuid:String
): BindableItem<ItemCardExerciseBinding>() {
    override fun bind(viewBinding: ItemCardExerciseBinding, position: Int) {
        viewBinding.title.text = name
        if (imageUrl != null && !imageUrl.isBlank()) {
            DataBindingAdapters.setImageUrl(viewBinding.logo, imageUrl)
        } else {
            DataBindingAdapters.setImageResourceId(viewBinding.logo, imageResourceId)
        }
        // The chevron comes from imageResourceStatusId on each bind, whichever logo source was
        // chosen above.
        DataBindingAdapters.setImageResourceId(viewBinding.chevron, imageResourceStatusId)
    }

    override fun initializeViewBinding(view: View): ItemCardExerciseBinding {
        return ItemCardExerciseBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.item_card_exercise
    }
}
