/*
 * List row showing a label in tvClassValue and passing taps on llChangeClass to the caller's
 * listener; it reuses the class-change view names but inflates item_add_course.
 */
package com.telnerio.core.ui.list

import android.view.View

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemAddCourseBinding

class ItemAddCourse(val txtLabel: String,val onClickListener: View.OnClickListener) :
    BaseBindableItem<ItemAddCourseBinding>() {

    override fun bind(viewBinding: ItemAddCourseBinding, position: Int) {
      viewBinding.tvClassValue.text = txtLabel
      viewBinding.llChangeClass.setOnClickListener(onClickListener)
    }

    override fun getLayout(): Int {
        return R.layout.item_add_course
    }

    override fun initializeViewBinding(view: View): ItemAddCourseBinding {
        return ItemAddCourseBinding.bind(view)
    }

}
