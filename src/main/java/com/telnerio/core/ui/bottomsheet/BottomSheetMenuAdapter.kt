/*
 * Binds each menu item to a row that shows its name and icon. A tap on a row first calls the
 * shared clickListener and then the item's own action. BottomSheetMenu supplies that listener to
 * close its dialog.
 */
package com.telnerio.core.ui.bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.dravitra.TelneRio.databinding.ItemBottomSheetMenuBinding

class BottomSheetMenuAdapter(
    private val items: List<BottomMenuItem>,
    val clickListener: () -> Unit
) : RecyclerView.Adapter<BottomSheetMenuAdapter.BottomSheetMenuViewHolder>() {


    inner class BottomSheetMenuViewHolder(val view: ItemBottomSheetMenuBinding) :
        RecyclerView.ViewHolder(view.root) {

        fun bind(item: BottomMenuItem) {
            view.apply {
                bottomMenuTitle.text = item.name
                bottomMenuIcon.setImageResource(item.resId)

                root.setOnClickListener {
                    // This runs before item.action(). When the listener dismisses the dialog, the
                    // action runs while the sheet is already closing.
                    clickListener()
                    item.action()
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomSheetMenuViewHolder {
        val view = BottomSheetMenuViewHolder(
            ItemBottomSheetMenuBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        )
        return view
    }

    /**
     * The list is fixed at construction, so the row count never changes.
     */
    override fun getItemCount(): Int = items.size

    /**
     * Positions run from 0 to items.size - 1, as reported by getItemCount, so the index stays in
     * range.
     */
    override fun onBindViewHolder(holder: BottomSheetMenuViewHolder, position: Int) =
        holder.bind(items[position])
}
