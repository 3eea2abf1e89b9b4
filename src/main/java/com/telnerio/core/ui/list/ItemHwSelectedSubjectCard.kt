/*
 * Groupie card that lists the selected homework subjects in a horizontal RecyclerView and has an
 * add button reported to an OnBtnClickedListener. Each bind builds a new SubjectAdapter over the
 * list. The adapter receives onSubjectClick, so taps on a subject reach the caller's lambda with a
 * nullable Int.
 */
package com.telnerio.core.ui.list

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telnerio.api.model.homeworkhelp.Subject
import com.telnerio.ui.homeworkhelp.allquestion.adapter.SubjectAdapter
import com.xwray.groupie.viewbinding.BindableItem

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemHwSelectedSubjectCardBinding

class ItemHwSelectedSubjectCard(
    val context: Context?,
    private val selectedSubjects: List<Subject>?,
    private val addBtnClickListener: OnBtnClickedListener,
    private val onSubjectClick: (Int?) -> Unit,
) :
    BindableItem<ItemHwSelectedSubjectCardBinding>() {
    override fun bind(viewBinding: ItemHwSelectedSubjectCardBinding, position: Int) {
        viewBinding.btnAddSubject.setOnClickListener {
            addBtnClickListener.onAddSubjectButtonClicked(this)
        }

        // With null subjects the adapter is cleared, leaving only the add button
        // active.
        if (selectedSubjects != null) {
            // A fresh adapter is made on every bind, so a recycled view always shows this item's
            // list and never a list from an earlier item.
            viewBinding.recyclerView.adapter =
                SubjectAdapter(
                    context,
                    selectedSubjects as MutableList<Subject>, onSubjectClick
                )
            // The layout manager is horizontal and not reversed, so the first subject appears at
            // the start edge. It replaces any manager set by an earlier bind.
            viewBinding.recyclerView.layoutManager = LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false
            )
        } else {
            // Only the adapter is cleared here. A layout manager set by an earlier bind of this
            // view stays in place.
            viewBinding.recyclerView.adapter = null
        }

    }

    override fun initializeViewBinding(view: View): ItemHwSelectedSubjectCardBinding {
        return ItemHwSelectedSubjectCardBinding.bind(view)
    }

    override fun getLayout(): Int{
       return R.layout.item_hw_selected_subject_card
    }

    interface OnBtnClickedListener {
        fun onAddSubjectButtonClicked(item: ItemHwSelectedSubjectCard)
    }
}
