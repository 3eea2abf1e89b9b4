/*
 * Describes one exercise row for a Groupie list: Groupie inflates the layout named by getLayout,
 * wraps it through initializeViewBinding, then calls bind to fill the title, logo and chevron.
 * Only name and the three image fields are read while binding; the other constructor values are
 * just carried on the item for its handler.
 */
package com.telnerio.core.ui.list

import android.view.View
import com.telnerio.core.ui.DataBindingAdapters
import com.xwray.groupie.viewbinding.BindableItem
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemCardExerciseBinding

class ItemCardExercise (
    val name: String,
    val imageUrl: String?,
    val imageResourceId: Int,
    val imageResourceStatusId: Int,
    val questionType:Int,
    val qtMain:Int,
    val qtSub:Int,
    val chapterId:String,
    val bookId:String
): BindableItem<ItemCardExerciseBinding>() {
    override fun bind(viewBinding: ItemCardExerciseBinding, position: Int) {
        viewBinding.title.text = name
        // A null or whitespace-only URL falls back to the drawable imageResourceId, so one of the
        // two branches sets the logo on every bind.
        if (imageUrl != null && !imageUrl.isBlank()) {
            DataBindingAdapters.setImageUrl(viewBinding.logo, imageUrl)
        } else {
            DataBindingAdapters.setImageResourceId(viewBinding.logo, imageResourceId)
        }
        DataBindingAdapters.setImageResourceId(viewBinding.chevron, imageResourceStatusId)
    }

    override fun initializeViewBinding(view: View): ItemCardExerciseBinding {
        return ItemCardExerciseBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.item_card_exercise
    }
}
