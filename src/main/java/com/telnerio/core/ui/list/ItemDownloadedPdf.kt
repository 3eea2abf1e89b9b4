/*
 * Row for a PDF that can be downloaded, opened or viewed offline. Each of its three controls calls
 * a different method of one DownloadOptionsListener and passes the item itself, so the handler can
 * read its path and url.
 */
package com.telnerio.core.ui.list

import android.view.View

import com.xwray.groupie.viewbinding.BindableItem

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemDownloadedPdfBinding

class ItemDownloadedPdf(val path: String, val url: String, val imageResourceId: Int, val onClickListener: DownloadOptionsListener) : BindableItem<ItemDownloadedPdfBinding>() {
    override fun bind(viewBinding: ItemDownloadedPdfBinding, position: Int) {
        viewBinding.apply {
            this.chevron.setImageResource(imageResourceId)
            this.chevron.setOnClickListener {
                // The chevron both shows the caller's image and starts the download callback.
                onClickListener.downloadPdfBtnClicked(this@ItemDownloadedPdf)
            }
            this.btnOpenPdf.setOnClickListener {
                onClickListener.openPfdBtnClicked(this@ItemDownloadedPdf)
            }
            this.btnOffline.setOnClickListener {
                onClickListener.goToOfflineContent(this@ItemDownloadedPdf)
            }
        }
    }

    override fun initializeViewBinding(view: View): ItemDownloadedPdfBinding {
        return ItemDownloadedPdfBinding.bind(view)
    }

    override fun getLayout() = R.layout.item_downloaded_pdf

    /**
     * Callbacks for the row's three controls; each receives the ItemDownloadedPdf whose control
     * was tapped.
     */
    interface DownloadOptionsListener {
        fun downloadPdfBtnClicked(downloadedPdf: ItemDownloadedPdf)
        fun openPfdBtnClicked(downloadedPdf: ItemDownloadedPdf)
        fun goToOfflineContent(downloadedPdf: ItemDownloadedPdf)
    }
}
