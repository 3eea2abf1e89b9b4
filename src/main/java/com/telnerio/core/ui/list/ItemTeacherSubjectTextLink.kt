/*
 * List item pairing a title with a clickable note for one subject.
 */
package com.telnerio.core.ui.list

import android.view.View

import com.xwray.groupie.viewbinding.BindableItem

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemTeacherSubjectTextLinkBinding

class ItemTeacherSubjectTextLink(
    val subjectId: Int,
    val titleText:String,
    val noteText:String,
    val onClickListener:View.OnClickListener
) : BindableItem<ItemTeacherSubjectTextLinkBinding>(){

    override fun bind(viewBinding: ItemTeacherSubjectTextLinkBinding, position: Int) {
        viewBinding.title.setText(titleText)
        viewBinding.note.setText(noteText)
        // The subject id rides on the note view's tag, so one listener shared by many items can
        // read which subject was tapped from the clicked view.
        viewBinding.note.tag = subjectId
        viewBinding.note.setOnClickListener(onClickListener)
    }

    override fun initializeViewBinding(view: View): ItemTeacherSubjectTextLinkBinding {
        return ItemTeacherSubjectTextLinkBinding.bind(view)
    }

    override fun getLayout() = R.layout.item_teacher_subject_text_link
}
