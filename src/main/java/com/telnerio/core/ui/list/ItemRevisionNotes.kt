/*
 * Row that renders one Card's revision notes as HTML in the layout's web view. bind configures the
 * view settings, sets the HTML built by RevisionNotesUtils.getQuestionHtml, and then applies text
 * size and colour. The row opts out of dividers.
 */
package com.telnerio.core.ui.list

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.telnerio.api.model.flashcard.Card
import com.telnerio.ui.flashcard.revisionnotes.RevisionNotesUtils
import com.paytm.pgsdk.R
import `in`.dravitra.TelneRio.databinding.ItemRevisionNotesBinding

class ItemRevisionNotes(val context:Context? , val revisionNotesObj: Card):
    BaseBindableItem<ItemRevisionNotesBinding>() {
    override fun bind(viewBinding: ItemRevisionNotesBinding, position: Int) {
        // HTML that declares no charset is decoded as UTF-8.
        viewBinding.webView.settings.defaultTextEncodingName = "utf-8"
        viewBinding.webView.settings.useWideViewPort = true
        viewBinding.webView.displayText = RevisionNotesUtils.getQuestionHtml(revisionNotesObj)
        viewBinding.webView.textSize = 16
        // When context is null, no colour is set, so the view keeps its existing text colour.
        context?.let {
            viewBinding.webView.textColor = ContextCompat.getColor(it,R.color.black)
        }
    }

    override fun getLayout(): Int {
        return `in`.dravitra.TelneRio.R.layout.item_revision_notes
    }

    override fun initializeViewBinding(view: View): ItemRevisionNotesBinding {
        return ItemRevisionNotesBinding.bind(view)
    }
    /**
     * Returns false so that no divider is requested below this row.
     */
    override fun shouldDrawDivider(): Boolean {
        return false
    }
}
