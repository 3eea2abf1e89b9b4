/*
 * Card row that renders textMessage as HTML in a text view and makes the links inside it tappable.
 */
package com.telnerio.core.ui.list

import android.text.method.LinkMovementMethod
import android.view.View

import androidx.core.text.HtmlCompat

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemHtmlCardBinding

class ItemHtmlCard(var textMessage: String ): BaseBindableItem<ItemHtmlCardBinding>(){
    override fun bind(viewBinding: ItemHtmlCardBinding, position: Int) {
        // For empty text the label is cleared and the method returns early, skipping both the HTML
        // parse and the movement method.
        if(textMessage.isEmpty()) {
            viewBinding.title.setText("")
            return
        }
        viewBinding.title.setText(HtmlCompat.fromHtml(textMessage, HtmlCompat.FROM_HTML_MODE_LEGACY))
        // Without LinkMovementMethod, the URL spans from fromHtml are drawn as links but do
        // nothing when tapped.
        viewBinding.title.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initializeViewBinding(view: View): ItemHtmlCardBinding {
        return ItemHtmlCardBinding.bind(view)
    }

    override fun getLayout(): Int{
       return R.layout.item_html_card
    }
}
