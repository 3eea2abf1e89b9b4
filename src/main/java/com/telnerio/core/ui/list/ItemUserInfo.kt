/*
 * Shows one text label in a row whose whole change-class container hands taps to the caller's
 * listener.
 */
package com.telnerio.core.ui.list

import android.view.View
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemUserInfoBinding

class ItemUserInfo(
    val txtLabel: String, val onClickListener: View.OnClickListener
) : BaseBindableItem<ItemUserInfoBinding>() {
    override fun getLayout(): Int {
        return R.layout.item_user_info
    }

    override fun bind(viewBinding: ItemUserInfoBinding, position: Int) {
        viewBinding.tvClassValue.text = txtLabel
        // The listener sits on the container, not on the text, so the full row area is tappable.
        viewBinding.llChangeClass.setOnClickListener(onClickListener)
    }

    override fun initializeViewBinding(view: View): ItemUserInfoBinding {
        return ItemUserInfoBinding.bind(view)
    }
}
