/*
 * Binds one stats row, showing a name with paid and free counts and falling back to "Unknown" and
 * 0 for missing values; each bind looks the views up by id.
 */
package com.telnerio.ui.subscription

import android.widget.TextView
import com.telnerio.api.model.subscription.StatsItem
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import `in`.dravitra.TelneRio.R

class StatsChildItem(
    private val item: StatsItem
) : Item<GroupieViewHolder>() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val textName = viewHolder.itemView.findViewById<TextView>(R.id.textName)
        val textPaid = viewHolder.itemView.findViewById<TextView>(R.id.textPaid)
        val textFree = viewHolder.itemView.findViewById<TextView>(R.id.textFree)

        textName.text = item.text ?: "Unknown"
        textPaid.text = "Paid ${item.paidItemCount ?: 0}"
        textFree.text = "Free ${item.freeItemCount ?: 0}"
    }

    override fun getLayout(): Int = R.layout.item_stats_row
}
