/*
 * Binds each Category of an ExtraSubjectSelection to a row with a name and a checkbox, and records
 * each toggle directly on the Category objects. A toggle flips isSelected and then sets status by
 * comparing the new value with initialIsSelected. The status is 0 when the row is back to its
 * initial state, 1 when newly checked and -1 when newly unchecked. The selection is also kept in a
 * companion property, which updatedList returns, so the activity reads the edited categories from
 * there.
 */
package com.telnerio.ui.profile.extrasubject.subjectselection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.TextView

import com.telnerio.api.model.extrasubject.Category
import com.telnerio.api.model.extrasubject.ExtraSubjectSelection

import `in`.dravitra.TelneRio.R

class ExtraSubjectSelectionAdapter(
    private val context: Context,
    modelArrayList: ExtraSubjectSelection
) : BaseAdapter() {
    /**
     * Throws if the selection has no category list.
     */
    private var modelArrayList: List<Category> = modelArrayList.categories!!
    companion object {
        /**
         * Shared by every adapter instance, so the most recently built adapter decides what
         * updatedList returns. Reading it before any adapter exists throws
         * UninitializedPropertyAccessException.
         */
        lateinit var public_modelArrayList: ExtraSubjectSelection
    }

    init {
        public_modelArrayList = modelArrayList
    }

    override fun getViewTypeCount(): Int {
        // Each position gets its own view type, so a row view is reused only for the same
        // position. BaseAdapter needs at least one type, so an empty list still reports 1.
        return this.count.coerceAtLeast(1)
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getCount(): Int {
        return modelArrayList.size
    }

    override fun getItem(position: Int): Any {
        return modelArrayList[position]
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    private inner class ViewHolder {
        var tvSubject: TextView? = null
        var checkBox: CheckBox? = null
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        var convertView: View? = convertView
        // A new row stores its ViewHolder in the tag so that later binds can skip the findViewById
        // lookups.
        if (convertView == null) {
            holder = ViewHolder()
            convertView =
                (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                    R.layout.lv_subject_selection,
                    null,
                    true
                )
            holder.checkBox =
                convertView.findViewById<View>(R.id.subject_selection_checkbox) as CheckBox
            holder.tvSubject = convertView.findViewById<View>(R.id.subject_selection_text) as TextView
            convertView.tag = holder
        } else {
            // the getTag returns the viewHolder object set as a tag to the view
            holder = convertView.tag as ViewHolder
        }

        holder.tvSubject!!.text = modelArrayList[position].name
        holder.checkBox!!.isChecked = modelArrayList[position].isSelected
        // The position tag is rewritten on every bind, and the listener reads it at click time, so
        // a click acts on the row as it is currently bound.
        holder.checkBox!!.setTag(R.integer.btnplusview, convertView)
        holder.checkBox!!.setTag(position)
        holder.checkBox!!.setOnClickListener(View.OnClickListener {
            val rowView = holder.checkBox!!.getTag(R.integer.btnplusview) as View
            val tv = rowView.findViewById<View>(R.id.subject_selection_text) as TextView
            val pos = holder.checkBox!!.tag as Int
            // Example: for a row with initialIsSelected false, the first click sets isSelected
            // true and status 1, and a second click sets it back to false with status 0.
            if (modelArrayList.get(pos).isSelected) {
                modelArrayList[pos].isSelected = false
                if (modelArrayList[pos].initialIsSelected == modelArrayList[pos].isSelected) {
                    modelArrayList[pos].status = 0
                } else {
                    modelArrayList[pos].status = -1 // unsubscribe
                }
                // Writes the edited list back into the shared selection that updatedList returns.
                public_modelArrayList.categories = modelArrayList
            } else {
                modelArrayList[pos].isSelected = true
                if (modelArrayList[pos].initialIsSelected == modelArrayList[pos].isSelected) {
                    modelArrayList[pos].status = 0
                } else {
                    modelArrayList[pos].status = 1 // subscribe
                }
                public_modelArrayList.categories = modelArrayList
            }
        })
        return convertView
    }

    val updatedList: ExtraSubjectSelection
        get() = public_modelArrayList
}
