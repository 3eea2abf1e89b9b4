/*
 * Card row offering a PDF download: bind fills the title and chevron image and sends taps on the
 * card to the given listener.
 */
package com.telnerio.core.ui.list

import android.view.View

import com.xwray.groupie.viewbinding.BindableItem

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemDownloadAsPdfBinding

/**
 * path and url are kept on the item, but bind reads only title, imageResourceId and the listener.
 */
class ItemDownloadAsPdf(val path: String,
                        val url: String,
                        val title: String,
                        val imageResourceId: Int,
                        val onClickListener : View.OnClickListener
    ) : BindableItem<ItemDownloadAsPdfBinding>() {
    override fun bind(viewBinding: ItemDownloadAsPdfBinding, position: Int) {
        viewBinding.apply {
            this.title.text = this@ItemDownloadAsPdf.title
            this.chevron.setImageResource(imageResourceId)
            // The listener sits on the whole card container, not just the chevron, so a tap
            // anywhere on the card fires it.
            downloadPdfCardContainer.setOnClickListener(this@ItemDownloadAsPdf.onClickListener)
        }
    }

    override fun initializeViewBinding(view: View): ItemDownloadAsPdfBinding {
        return ItemDownloadAsPdfBinding.bind(view)
    }

    override fun getLayout() = R.layout.item_download_as_pdf

}
