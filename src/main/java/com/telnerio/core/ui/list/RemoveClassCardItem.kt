/*
 * Shows a class row with a label and button text. Tapping the container passes this item itself to
 * the caller's OnBtnClick, so the handler can read its id and labels.
 */
package com.telnerio.core.ui.list

import android.view.View
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemRemoveClassBinding

class RemoveClassCardItem(
    val id: Int,
    val txtLabel: String,
    val txtButton: String,
    val onClickListener: OnBtnClick
) : BaseBindableItem<ItemRemoveClassBinding>() {
    override fun getLayout(): Int {
        return R.layout.item_remove_class
    }

    override fun bind(viewBinding: ItemRemoveClassBinding, position: Int) {
        viewBinding.tvClassValue.text = txtLabel
        viewBinding.txtButton.text = txtButton
        // The callback receives the whole item rather than the view, so the handler knows which
        // class row was tapped.
        viewBinding.llChangeClass.setOnClickListener {
            onClickListener.onRemoveBtnClick(this)
        }
    }

    override fun initializeViewBinding(view: View): ItemRemoveClassBinding {
        return ItemRemoveClassBinding.bind(view)
    }

    /**
     * The caller implements this to react to a remove tap on a given row.
     */
    interface OnBtnClick {
        fun onRemoveBtnClick(item: RemoveClassCardItem)
    }
}
