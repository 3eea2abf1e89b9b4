/*
 * Shows a list of files and folders. Each row has a name plus either the folder's file count or
 * the file's size in megabytes. Callers replace the list through updateData, which redraws every
 * row. Taps and long taps look up the model at the holder's current adapter position and pass it
 * to the optional listeners.
 */
package com.telnerio.core.ui.fileslist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telnerio.core.model.FileModel
import com.telnerio.core.model.FileType
import `in`.dravitra.TelneRio.databinding.ItemRecyclerFileBinding

class FilesRecyclerAdapter :
    RecyclerView.Adapter<FilesRecyclerAdapter.ViewHolder>() {

    /**
     * Binding and click handling both read this list. Assigning it directly skips the notify call
     * in updateData, so rows would not refresh.
     */
    var filesList: List<FileModel> = listOf()
    /**
     * When this is null, taps do nothing. The lambda always receives a non-null model from
     * filesList, despite the nullable parameter type.
     */
    var onItemClickListener: ((fileModel: FileModel?) -> Unit)? = null
    var onItemLongClickListener: ((fileModel: FileModel?) -> Unit)? = null

    inner class ViewHolder(val view: ItemRecyclerFileBinding) :
        RecyclerView.ViewHolder(view.root), View.OnClickListener, View.OnLongClickListener {

        init {
            view.root.setOnClickListener(this)
            view.root.setOnLongClickListener(this)
        }

        override fun onClick(v: View?) {
            // The position is read at tap time, so the model matches the row's current place in
            // the list.
            onItemClickListener?.invoke(filesList[absoluteAdapterPosition])
        }

        override fun onLongClick(v: View?): Boolean {
            onItemLongClickListener?.invoke(filesList[absoluteAdapterPosition])
            // Returning true consumes the long press, so no ordinary click also fires for it.
            return true
        }

        fun bindView(position: Int) {
            val fileModel = filesList[position]
            view.nameTextView.text = fileModel.name
            if (fileModel.fileType == FileType.FOLDER) {
                view.folderTextView.visibility = View.VISIBLE
                view.totalSizeTextView.visibility = View.GONE
                // For example, a folder whose subFiles is 12 shows "(12 files)".
                view.folderTextView.text = "(${fileModel.subFiles} files)"
            } else {
                view.folderTextView.visibility = View.GONE
                view.totalSizeTextView.visibility = View.VISIBLE
                // Rounds to two decimals using the default locale, so 3.456 shows as "3.46 mb",
                // and some locales use a comma.
                view.totalSizeTextView.text = "${String.format("%.2f", fileModel.sizeInMB)} mb"
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FilesRecyclerAdapter.ViewHolder {
        return ViewHolder(ItemRecyclerFileBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return filesList.size
    }

    fun updateData(filesList: List<FileModel>) {
        this.filesList = filesList
        // Reports the whole data set as changed, so every visible row is rebound with no per-item
        // animations.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FilesRecyclerAdapter.ViewHolder, position: Int) {
        holder.bindView(position)
    }
}
