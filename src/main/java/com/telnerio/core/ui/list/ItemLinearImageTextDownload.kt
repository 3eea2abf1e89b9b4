/*
 * Shows a titled row with up to two download buttons in a Groupie list. bind picks the card colour
 * from isPublished, sizes and shows each button only when its URL is non-blank, and sends taps to
 * onChildClick with the URL, filePath and the matching file name. The row itself gets no click
 * listener.
 */
package com.telnerio.core.ui.list

import android.view.View
import com.telnerio.core.ui.DataBindingAdapters
import com.paytm.pgsdk.R
import com.xwray.groupie.viewbinding.BindableItem
import `in`.dravitra.TelneRio.databinding.ItemLinearImageTextDownloadBinding

class ItemLinearImageTextDownload(
    val itemId: Int,
    val title: String,
    val imageUrl: String?,
    val imageResourceId: Int,
    val imageResourceStatusId: Int,
    val fragmentType: String,
    val extraData: Int = 0,
    val isPublished: Boolean = true,
    val downloadUrl: String? = "",
    val downloadSolutionUrl: String? = "",
    val fileName: String? = "",
    val solutionFileName: String? = "",
    val filePath: String? = "",
    private val onChildClick: ((String,String,String) -> Unit)? = null
) : BindableItem<ItemLinearImageTextDownloadBinding>() {

    override fun bind(viewBinding: ItemLinearImageTextDownloadBinding, position: Int) {
        if (isPublished) {
            viewBinding.cardViewLinearImage.setBackgroundResource(R.color.white)
        } else {
            viewBinding.cardViewLinearImage.setBackgroundResource(`in`.dravitra.TelneRio.R.color.lime_yellow)
        }
        viewBinding.title.text = title
        if (!imageUrl.isNullOrBlank()) {
            DataBindingAdapters.setImageUrl(viewBinding.logo, imageUrl)
        } else {
            DataBindingAdapters.setImageResourceId(viewBinding.logo, imageResourceId)
        }
        // The image is loaded into the logo and then the logo is hidden in every case, so it never
        // shows in this row.
        viewBinding.logo.visibility = View.GONE
        viewBinding.chevron.setImageResource(imageResourceStatusId)
        if (downloadUrl?.isNotBlank() == true) {
            // Layout params are in pixels, so both buttons become 120 by 140 px. This is done only
            // when downloadUrl is non-blank.
            val params = viewBinding.chevron.layoutParams
            params.width = 120
            params.height = 140
            viewBinding.chevron.layoutParams = params

            // The solution button is resized only when both URLs are non-blank. With downloadUrl
            // blank and downloadSolutionUrl set, it is still shown below, but at the size its
            // layout gives it.
            if (downloadSolutionUrl?.isNotBlank() == true) {
                val params = viewBinding.downloadSolutionUrl.layoutParams
                params.width = 120
                params.height = 140
                viewBinding.downloadSolutionUrl.layoutParams = params
            }
        }


        // Each button's visibility follows its own URL, so a row with only downloadUrl shows just
        // the chevron.
        viewBinding.chevron.visibility = if (downloadUrl.isNullOrBlank()) View.GONE else View.VISIBLE
        viewBinding.downloadSolutionUrl.visibility = if (downloadSolutionUrl.isNullOrBlank()) View.GONE else View.VISIBLE
        // The chevron sends the main file's name and the solution button below sends
        // solutionFileName. Both share one filePath.
        viewBinding.chevron.setOnClickListener {
            onChildClick?.invoke(downloadUrl!!, filePath!!, fileName!!)
        }

        viewBinding.downloadSolutionUrl.setOnClickListener {
            onChildClick?.invoke(downloadSolutionUrl!!, filePath!!, solutionFileName!!)
        }

        // Clears any click listener on the root view, so taps work only through the two download
        // buttons.
        viewBinding.root.setOnClickListener(null)
    }

    override fun getLayout(): Int = `in`.dravitra.TelneRio.R.layout.item_linear_image_text_download
    override fun initializeViewBinding(view: View): ItemLinearImageTextDownloadBinding {
        return ItemLinearImageTextDownloadBinding.bind(view)
    }
}
