/*
 * Shows subjects as selectable chips and reports the chosen subject's id, or null when the
 * selection is cleared, to the caller's callback. The constructor moves selected subjects to the
 * front of the list. Clicks change the isSelected flags in that same list and then trigger a full
 * rebind. Each row's style is read from those flags.
 */
package com.telnerio.ui.homeworkhelp.allquestion.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.telnerio.api.model.homeworkhelp.Subject

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.SubjectItemBinding

class SubjectAdapter(
    val context: Context?,
    private val subjectList: MutableList<Subject>,
    private val onSubjectClick: (id: Int?) -> Unit
) : RecyclerView.Adapter<SubjectAdapter.ViewHolder>() {

    /**
     * Each selected item is inserted at 0, and its old copy, now at index+1, is removed, so the
     * size and loop bounds stay fixed; for example, [A, B*, C] becomes [B, A, B, C], then [B, A,
     * C]. If several are selected, the last one found ends up first. The caller's list is
     * reordered in place.
     */
    init {
        // Move selected subjects to the front of the list
        for (index in 0 until subjectList.size) {
            if (subjectList[index].isSelected) {
                subjectList.add(0, subjectList[index])
                subjectList.removeAt(index + 1)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SubjectItemBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return subjectList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.textViewSubject.text = subjectList[position].name
        holder.binding.root.setOnClickListener {
            // Clicking the selected subject clears it and reports null. Otherwise every flag is
            // cleared first, so only the clicked subject stays selected.
            if (subjectList[position].isSelected) {
                subjectList[position].isSelected = false
                onSubjectClick(null)
                notifyDataSetChanged()
            } else {
                for (subject in subjectList) {
                    subject.isSelected = false
                }
                subjectList[position].isSelected = true
                onSubjectClick(subjectList[position].id)
                notifyDataSetChanged()
            }
        }

        // notifyDataSetChanged after a click restyles both the old and new selection.
        if (subjectList[position].isSelected) {
            holder.binding.textViewSubject.background =
                context?.let { ContextCompat.getDrawable(it, R.drawable.corner_round_black_out_line) }
            context?.let {
                holder.binding.textViewSubject.setTextColor(
                    it.getColor(R.color.colorAccent)
                )
            }
        } else {
            holder.binding.textViewSubject.background =
                context?.let { ContextCompat.getDrawable(it, R.drawable.corner_round_grey_out_line) }
            context?.let {
                holder.binding.textViewSubject.setTextColor(
                    it.getColor(R.color.grey)
                )
            }
        }
    }

    class ViewHolder(val binding: SubjectItemBinding) : RecyclerView.ViewHolder(binding.root)
}
