/*
 * Groupie row with a logo, a title, a status icon and a count line. Its card background marks
 * whether the item is published. bind loads a remote image when imageUrl has text and the drawable
 * otherwise, then builds the count line from the paidItem and freeItem strings.
 */
package com.telnerio.core.ui.list

import android.view.View
import androidx.annotation.DrawableRes
import com.telnerio.core.ui.DataBindingAdapters
import com.paytm.pgsdk.R
import com.xwray.groupie.viewbinding.BindableItem
import `in`.dravitra.TelneRio.databinding.ItemRoundLinearImageTextBinding

class ItemRoundLinearImageText(
    val id: Int,
    val title: String,
    val imageUrl: String?,
    @DrawableRes val imageResourceId: Int,
    @DrawableRes val imageResourceStatusId: Int,
    val fragmentType: String,
    val extraData: Int = 0,
    val isPublished: Boolean = true,
    val paidItem: String = "",
    val freeItem: String = "",

    ) : BindableItem<ItemRoundLinearImageTextBinding>() {
    override fun bind(viewBinding: ItemRoundLinearImageTextBinding, position: Int) {
        if (isPublished) {
            viewBinding.cardViewRoundLinearImage.setBackgroundResource(R.color.white)
        } else {
            viewBinding.cardViewRoundLinearImage.setBackgroundResource(`in`.dravitra.TelneRio.R.color.lime_yellow)
        }

        viewBinding.title.text = title
        // imageResourceId is used only when imageUrl is null or blank.
        if (!imageUrl.isNullOrBlank()) {
            DataBindingAdapters.setImageUrl(viewBinding.logo, imageUrl)
        } else {
            DataBindingAdapters.setImageResourceId(viewBinding.logo, imageResourceId)
        }

        viewBinding.chevron.setImageResource(imageResourceStatusId)
        // The text is cleared first because views are reused. If no branch below matches, as with
        // both strings at their empty defaults, the row shows nothing instead of a previous row's
        // text.
        viewBinding.desc.text = ""
        // Counts are compared as strings, in lexicographic order. With freeItem "0" and paidItem
        // "3", this branch gives "3 Paid items". With freeItem "2" and paidItem "1", the mixed
        // branch gives "1 Paid item | 2 Free items".
        if (freeItem == "0" && paidItem >= "1") {
            if (paidItem == "1") {
                viewBinding.desc.text = paidItem + " Paid item"
            } else if (paidItem > "1") {
                viewBinding.desc.text = paidItem + " Paid items"
            }
        } else if (freeItem >= "1" && paidItem == "0") {
            if (freeItem == "1") {
                viewBinding.desc.text = freeItem + " Free item"
            } else if (freeItem > "1") {
                viewBinding.desc.text = freeItem + " Free items"
            }
        } else if (freeItem >= "1" && freeItem != "" && paidItem != "0" && paidItem >= "1") {
            if (freeItem == "1" && paidItem == "1") {
                viewBinding.desc.text = paidItem + " Paid item | " + freeItem + " Free item"
            } else if (freeItem == "1" && paidItem > "1") {
                viewBinding.desc.text = paidItem + " Paid items | " + freeItem + " Free item"
            } else if (freeItem > "1" && paidItem == "1") {
                viewBinding.desc.text = paidItem + " Paid item | " + freeItem + " Free items"
            } else if (freeItem > "1" && paidItem > "1") {
                viewBinding.desc.text = paidItem + " Paid items | " + freeItem + " Free items"
            }
        } else if (paidItem != "") {
            viewBinding.desc.text = paidItem
        }

    }

    override fun getLayout(): Int {
        return `in`.dravitra.TelneRio.R.layout.item_round_linear_image_text
    }

    override fun initializeViewBinding(view: View): ItemRoundLinearImageTextBinding {
        return ItemRoundLinearImageTextBinding.bind(view)
    }

}
