/*
 * Fills one grid cell with a GridModel's title and image. Glide loads the image from its URL when
 * one is set, and otherwise from its drawable.
 */
package com.telnerio.core.ui.gridItems

import android.text.TextUtils

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.telnerio.core.ui.list.gridItems.GridModel

import `in`.dravitra.TelneRio.databinding.ListGridItemBinding

class GridViewHolder(val view: ListGridItemBinding): RecyclerView.ViewHolder(view.root) {

    fun bindView(gridModel: GridModel) {

        view.textMovieTitle.text = gridModel.title
        // TextUtils.isEmpty is true for both a null and a zero-length URL, so either case falls
        // back to the drawable.
        if (TextUtils.isEmpty(gridModel.imageUrl)) {
            Glide.with(itemView.context)
                .load(gridModel.imageDrawable)
                .into(view.ivGridItem)
        } else {
            gridModel.imageUrl.let {
                Glide.with(itemView.context)
                    .load(it)
                    .into(view.ivGridItem)
            }
        }
    }
}
