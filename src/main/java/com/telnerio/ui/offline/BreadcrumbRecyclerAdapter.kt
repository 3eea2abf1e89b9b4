/*
 * RecyclerView adapter that shows FileModel entries by name as breadcrumb rows and reports taps
 * through onItemClickListener. updateData replaces the list and redraws every row. Each ViewHolder
 * registers itself as its row's click listener once, at creation, and finds the tapped file by its
 * adapter position at click time.
 */
package com.telnerio.ui.offline

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telnerio.core.model.FileModel
import `in`.dravitra.TelneRio.databinding.ItemRecyclerBreadcrumbBinding

class BreadcrumbRecyclerAdapter() :
    RecyclerView.Adapter<BreadcrumbRecyclerAdapter.ViewHolder>() {

    /**
     * While this is null, taps are ignored.
     */
    var onItemClickListener: ((FileModel) -> Unit)? = null

    var files: List<FileModel> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRecyclerBreadcrumbBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = files.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(position)
    }

    /**
     * notifyDataSetChanged rebinds every row; without it the rows would keep showing the old list.
     */
    fun updateData(files: List<FileModel>) {
        this.files = files
        notifyDataSetChanged()
    }

    inner class ViewHolder(val view: ItemRecyclerBreadcrumbBinding) : RecyclerView.ViewHolder(view.root),
        View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // The position is read when the click happens, so it reflects any updates made after
            // the row was bound.
            onItemClickListener?.invoke(files[absoluteAdapterPosition])
        }

        fun bindView(position: Int) {
            val file = files[position]
            view.nameTextView.text = file.name
        }
    }
}
