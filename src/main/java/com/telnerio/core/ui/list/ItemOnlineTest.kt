/*
 * Shows one online test paper row in a Groupie list. On each bind, three flags pick the card
 * background, the logo tint and the trailing icon, and the title is written as given.
 */
package com.telnerio.core.ui.list

import android.view.View
import com.paytm.pgsdk.R
import com.xwray.groupie.viewbinding.BindableItem
import `in`.dravitra.TelneRio.R as AppR
import `in`.dravitra.TelneRio.databinding.ItemOnlineTextBinding

class ItemOnlineTest(
    val testpaperId: Int,
    val categoryId: Int,
    val testPaperTitle: String,
    val isPaid: Boolean,
    val userPaid: Boolean,
    val hasAttempted: Boolean,
    val isPublished: Boolean
) : BindableItem<ItemOnlineTextBinding>() {

    override fun getLayout(): Int = AppR.layout.item_online_text

    override fun bind(viewBinding: ItemOnlineTextBinding, position: Int) = with(viewBinding) {
        title.text = testPaperTitle

        if (isPublished) {

            // The white colour comes from the imported payment SDK's R, while every other resource
            // here comes from the app's R, aliased as AppR.
            cardViewOnlineTest.setBackgroundResource(R.color.white)

        } else {

            cardViewOnlineTest.setBackgroundResource(AppR.color.lime_yellow)
        }

        // The green logo marks a paper the user has attempted and the blue one marks a paper not
        // yet attempted.
        if (hasAttempted) {
            logo.setImageResource(AppR.drawable.ic_library_books_green_24dp)
        } else {
            logo.setImageResource(AppR.drawable.ic_library_books_blue_24dp)
        }


        // The lock appears only for a paid paper the user has not paid for. For example,
        // isPaid=true with userPaid=false shows the lock, while isPaid=false, or isPaid=true with
        // userPaid=true, shows the arrow.
        if (isPaid && !userPaid) {
            lock.setImageResource(AppR.drawable.ic_lock_black_24dp)
        } else {
            lock.setImageResource(AppR.drawable.arrow_blue)
        }
    }

    override fun initializeViewBinding(view: View): ItemOnlineTextBinding {
        return ItemOnlineTextBinding.bind(view)
    }
}
