/*
 * Shows a subject row whose name is displayed directly. Tapping the row's view button opens a
 * dialog listing the subject's study material stats as HTML. The HTML body is assembled once per
 * bind, and the click listener captures it together with the subject name.
 */
package com.telnerio.core.ui.list

import android.app.AlertDialog
import android.content.Context
import android.view.View
import androidx.core.text.HtmlCompat
import com.telnerio.api.model.subscription.StatsItem
import com.xwray.groupie.viewbinding.BindableItem
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemPackageSubjectBinding

class ItemPackageSubject(
    val context: Context?,
    val subjectId: Int,
    val subjectName: String,
    val stats: List<StatsItem>?
) :
    BindableItem<ItemPackageSubjectBinding>() {

    override fun getLayout(): Int = R.layout.item_package_subject

    override fun bind(viewBinding: ItemPackageSubjectBinding, position: Int) = with(viewBinding) {

        subjectSelectionText.text = subjectName

        // Each stat's text is wrapped in its own paragraph. When stats is null or empty, the
        // dialog's div is left empty.
        var information = ""
        stats?.iterator()?.forEach {
            information += "<p>${it.text}</p>"
        }

        // A new dialog is built on every click, using the item's context and an empty title, and
        // its only button is a neutral Cancel that simply dismisses it.
        tvSubjectView.setOnClickListener {
            AlertDialog.Builder(context).setTitle("")
                .setMessage(
                    HtmlCompat.fromHtml(
                        "<h3 style='text-align: center'>Available Study Material in $subjectName</h3>" +
                                "<div>${information}</div>", HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                ).setNeutralButton("Cancel", null).create().show()
        }
    }

    override fun initializeViewBinding(view: View): ItemPackageSubjectBinding {
        return ItemPackageSubjectBinding.bind(view)
    }

    /**
     * This callback contract pairs the item with its checked state when a subject is selected.
     */
    interface OnSubjectSelectListener {
        fun onSubjectSelect(item: ItemPackageSubject, isChecked: Boolean)
    }
}
