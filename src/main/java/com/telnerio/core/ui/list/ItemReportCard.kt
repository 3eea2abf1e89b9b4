/*
 * Card row for a Groupie list that shows a title, a drawable logo and a result count. bind copies
 * the three constructor values straight into the views each time the row is bound.
 */
package com.telnerio.core.ui.list

import android.view.View
import androidx.annotation.DrawableRes
import com.xwray.groupie.viewbinding.BindableItem
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemReportCardBinding

class ItemReportCard(val title: String,
                     @DrawableRes val imageResourceId: Int,
                     val resultCount:String
                     ) : BindableItem<ItemReportCardBinding>() {
    override fun bind(viewBinding: ItemReportCardBinding, position: Int) {
        viewBinding.title.text = title
        viewBinding.logo.setImageResource(imageResourceId)
        // The count is a string shown exactly as given, so callers handle number formatting.
        viewBinding.resultCount.text = resultCount
    }

    override fun getLayout(): Int {
        return R.layout.item_report_card
    }

    override fun initializeViewBinding(view: View): ItemReportCardBinding {
      return ItemReportCardBinding.bind(view)
    }

}
