/*
 * Shows a message card: textMessage is rendered in a web view at size 16, and a single button
 * labelled btnLabel runs the supplied click listener. All values are applied in bind, so changes
 * to the var fields show only on the next bind.
 */
package com.telnerio.core.ui.list

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.paytm.pgsdk.R
import `in`.dravitra.TelneRio.databinding.ItemCardWithButtonBinding

class ItemCardWithButton(
    var context: Context?,
    var textMessage: String,
    var btnLabel: String,
    val onClickListener: View.OnClickListener
) : BaseBindableItem<ItemCardWithButtonBinding>() {

    override fun bind(viewBinding: ItemCardWithButtonBinding, position: Int) {
        viewBinding.btCardButton.setOnClickListener(onClickListener)
        viewBinding.btCardButton.text = btnLabel
        viewBinding.webView.settings.defaultTextEncodingName = "utf-8"
        // useWideViewPort lets the web view honour a viewport meta tag in the message HTML.
        viewBinding.webView.settings.useWideViewPort = true
        viewBinding.webView.setDisplayText(textMessage)
        viewBinding.webView.setTextSize(textSize = 16)
        // Without a context no text color is set.
        context?.let { viewBinding.webView.setTextColor(ContextCompat.getColor(it,R.color.black)) }
    }

    override fun getLayout(): Int {
        return `in`.dravitra.TelneRio.R.layout.item_card_with_button
    }

    override fun initializeViewBinding(view: View): ItemCardWithButtonBinding {
        return ItemCardWithButtonBinding.bind(view)
    }
}
