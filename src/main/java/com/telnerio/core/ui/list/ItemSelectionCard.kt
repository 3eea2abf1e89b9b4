/*
 * Groupie row holding one subject with a checkbox; taps on the card or the checkbox are reported
 * to the supplied btnClick listener with the item itself, so the caller decides how selection
 * changes. Card and checkbox are disabled when subjectId matches AppPreferences.userClassCategory.
 */
package com.telnerio.core.ui.list

import android.view.View
import com.telnerio.AppPreferences
import com.xwray.groupie.viewbinding.BindableItem
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemSelectionCardBinding

class ItemSelectionCard(
    val subjectId: Int, val subjectName: String, val isSelected: Boolean?, val fragmentType: String,
    val index: Int = -1, val onClickBtnListner: btnClick
) : BindableItem<ItemSelectionCardBinding>() {
    override fun bind(viewBinding: ItemSelectionCardBinding, position: Int) {
        // Enabled state is set in both branches because the same views are rebound for other
        // subjects.
        if (subjectId == AppPreferences.userClassCategory) {
            viewBinding.cardViewSelection.isEnabled = false
            viewBinding.subjectSelectionCheckbox.isEnabled = false
        } else {
            viewBinding.cardViewSelection.isEnabled = true
            viewBinding.subjectSelectionCheckbox.isEnabled = true
        }
        viewBinding.subjectSelectionText.text = subjectName
        // When isSelected is null the checkbox keeps whatever checked state the view already had.
        if(isSelected!=null) {
            viewBinding.subjectSelectionCheckbox.isChecked = isSelected
        }
        val itemCard = this
        // A card tap always forces the checkbox checked before notifying; a checkbox tap lets the
        // checkbox toggle itself, so it can also uncheck.
        viewBinding.cardViewSelection.setOnClickListener {
            viewBinding.subjectSelectionCheckbox.isChecked = true
            itemCard.onClickBtnListner.onCardClicked(itemCard)
        }
        viewBinding.subjectSelectionCheckbox.setOnClickListener {
            itemCard.onClickBtnListner.onCardClicked(itemCard)
        }
    }

    interface btnClick {
        fun onCardClicked(item: ItemSelectionCard)
    }

    override fun initializeViewBinding(view: View): ItemSelectionCardBinding {
        return ItemSelectionCardBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.item_selection_card
    }

}
