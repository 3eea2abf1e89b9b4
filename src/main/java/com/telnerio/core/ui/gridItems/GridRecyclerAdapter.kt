/*
 * Shows a list of GridModel entries in a RecyclerView with one GridViewHolder per row. The caller
 * hands in the whole list through setContentList, which replaces what is shown and redraws every
 * row.
 */
package com.telnerio.core.ui.gridItems

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telnerio.core.ui.list.gridItems.GridModel

import `in`.dravitra.TelneRio.databinding.ListGridItemBinding

class GridRecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listOfContent: List<GridModel> = listOf()


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ListGridItemBinding.inflate(LayoutInflater.from(parent.context))
        return GridViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listOfContent.size
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only ever creates GridViewHolder instances.
        val gridViewHolder = viewHolder as GridViewHolder
        gridViewHolder.bindView(listOfContent[position])
    }

    fun setContentList(contents: List<GridModel>) {
        // Keeps a reference to the given list and redraws all rows, because no per-item changes
        // are computed.
        this.listOfContent = contents
        notifyDataSetChanged()
    }
}
