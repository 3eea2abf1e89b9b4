/*
 * Binds a stats group header with its title and an arrow, ▲ when expanded and ▼ when collapsed,
 * and tapping anywhere on the row runs onToggle. The expanded value is fixed per instance, so the
 * arrow changes only when a header built with the new value is bound.
 */
package com.telnerio.ui.subscription

import android.widget.TextView
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import `in`.dravitra.TelneRio.R

class StatsHeaderItem(
    private val title: String,
    private val expanded: Boolean,
    private val onToggle: () -> Unit
) : Item<GroupieViewHolder>() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val headerTitle = viewHolder.itemView.findViewById<TextView>(R.id.headerTitle)
        val headerArrow = viewHolder.itemView.findViewById<TextView>(R.id.headerArrow)

        headerTitle.text = title
        headerArrow.text = if (expanded) "▲" else "▼"

        viewHolder.itemView.setOnClickListener { onToggle() }
    }

    override fun getLayout(): Int = R.layout.item_stats_header
}
