/*
 * Shows one video entry with its name and duration text. The thumbnail is loaded from
 * videoThumbnailUrl when that URL is not blank, and from the local imageResourceId otherwise.
 */
package com.telnerio.core.ui.list

import android.view.View
import com.telnerio.core.ui.DataBindingAdapters
import com.xwray.groupie.viewbinding.BindableItem
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemYoutubeBinding

class ItemYoutube(
    val videoId: String,
    val videoName: String,
    val videoThumbnailUrl: String,
    val videoDuration: String,
    val imageResourceId: Int
) : BindableItem<ItemYoutubeBinding>() {
    override fun getLayout(): Int = R.layout.item_youtube

    override fun bind(viewBinding: ItemYoutubeBinding, position: Int) {
        viewBinding.title.text = videoName
        // isNotBlank treats an empty or whitespace-only URL as missing, so such entries show the
        // resource image instead.
        if (videoThumbnailUrl.isNotBlank()) {
            DataBindingAdapters.setImageUrl(viewBinding.logo, videoThumbnailUrl)
        } else {
            DataBindingAdapters.setImageResourceId(viewBinding.logo, imageResourceId)
        }
        viewBinding.duration.text = videoDuration
    }

    override fun initializeViewBinding(view: View): ItemYoutubeBinding {
        return ItemYoutubeBinding.bind(view)
    }
}
