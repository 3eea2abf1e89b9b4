/*
 * Home screen header row that shows the user's full name and wires two buttons to an
 * OnButtonClickListener. The result button passes the row itself, so the handler can read its
 * public context and isTeacher. The class details button passes nothing, so its handler must take
 * any data it needs from elsewhere.
 */
package com.telnerio.core.ui.list

import android.content.Context
import android.view.View

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemHomeScreenBinding

class ItemHomeScreen(
    val context: Context?,private val fullName: String, private val userType: String?,  private val userClass:String?,val isTeacher: Boolean, private val buttonClickListener: OnButtonClickListener) : BaseBindableItem<ItemHomeScreenBinding>()  {

    interface OnButtonClickListener {
        fun onResultButtonClicked(item: ItemHomeScreen)
        fun onClassDetailButtonClicked()
    }

    override fun initializeViewBinding(view: View): ItemHomeScreenBinding {
        return ItemHomeScreenBinding.bind(view)
    }

    override fun bind(viewBinding: ItemHomeScreenBinding, position: Int) {
        viewBinding.tvUserName.text = fullName
        viewBinding.btnResult.setOnClickListener { buttonClickListener.onResultButtonClicked(this) }
        viewBinding.btnClassDetails.setOnClickListener { buttonClickListener.onClassDetailButtonClicked() }
    }

    override fun getLayout(): Int {
        return R.layout.item_home_screen
    }

}
