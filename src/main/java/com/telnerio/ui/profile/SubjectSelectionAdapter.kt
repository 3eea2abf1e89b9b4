/*
 * Binds a list of SubjectSelection items to rows that each show the subject text and a checkbox.
 * getView fills a row from the model. On each checkbox click it flips that item's checked flag in
 * place and stores the list in the companion field. updatedList reads that companion field, which
 * every instance shares, so it returns the list of whichever adapter was created or clicked most
 * recently.
 */
package com.telnerio.ui.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.TextView
import com.telnerio.api.model.category.SubjectSelection
import `in`.dravitra.TelneRio.R

class SubjectSelectionAdapter(private val context: Context, private var modelArrayList: List<SubjectSelection>) : BaseAdapter() {

    val updatedList: List<SubjectSelection>
        get() = public_modelArrayList

    // One view type per row; ListView needs at least one type even when empty.
    override fun getViewTypeCount(): Int {
        return if (count > 0) count else 1
    }

    /**
     * Each position is its own view type, so ListView hands a recycled row back only to the
     * position it came from.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getCount(): Int {
        return modelArrayList.size
    }

    override fun getItem(position: Int): Any{
        return modelArrayList[position]
    }

    override fun getItemId(position: Int): Long {

        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var v = convertView
        val vh: ViewHolder
        if (v == null) {
            vh = ViewHolder()
            val vi = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            v = vi.inflate(R.layout.lv_subject_selection, null, true)
            vh.checkBox = v.findViewById<View>(R.id.subject_selection_checkbox) as CheckBox
            vh.tvSubject = v.findViewById<View>(R.id.subject_selection_text) as TextView
            v.tag = vh
        } else {
            vh = v.tag as ViewHolder
        }
        vh.tvSubject!!.text = modelArrayList[position].text
        vh.checkBox!!.isChecked = modelArrayList[position].checked
        // The row view and the position are stored on the checkbox under separate tag keys, so the
        // click listener reads them when the click happens rather than when the row was bound.
        vh.checkBox!!.setTag(R.integer.btnplusview, v)
        vh.checkBox!!.tag = position
        // The checkbox is disabled only for a subject that is both checked and subscribed. For
        // example, checked=true with hasSubscribed=true gives false, while checked=false with
        // hasSubscribed=true stays enabled.
        vh.checkBox!!.isEnabled = !modelArrayList[position].checked || !modelArrayList[position].hasSubscribed
        vh.checkBox!!.setOnClickListener { _: View ->
            val rowView = vh.checkBox!!.getTag(R.integer.btnplusview) as View
            val tv = rowView.findViewById<View>(R.id.subject_selection_text) as TextView
            val pos = vh.checkBox!!.tag as Int
            // The model flag is flipped to match the toggle the CheckBox itself performs on click.
            if (modelArrayList[pos].checked) {
                modelArrayList[pos].checked = false
                SubjectSelectionAdapter.public_modelArrayList = modelArrayList
            } else {
                modelArrayList[pos].checked = true
                SubjectSelectionAdapter.public_modelArrayList = modelArrayList
            }
        }
        return v!!
    }

    private inner class ViewHolder {
        var checkBox: CheckBox? = null
        var tvSubject: TextView? = null
    }

    companion object {
        lateinit var public_modelArrayList: List<SubjectSelection>
    }

    init {
        SubjectSelectionAdapter.public_modelArrayList = modelArrayList
    }
}
