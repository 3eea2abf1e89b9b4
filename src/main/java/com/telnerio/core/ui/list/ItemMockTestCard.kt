/*
 * Binds a mock test card whose look comes from four flags: isPublished picks the card colour,
 * hasAttempted picks a green or blue book icon, and isPaid with hasPaid decide between a lock and
 * an arrow. The lock icon also follows the device's night mode; testpaperId is stored but not read
 * in this class.
 */
package com.telnerio.core.ui.list

import android.content.res.Configuration
import android.view.View

import com.paytm.pgsdk.R
import com.xwray.groupie.viewbinding.BindableItem

import `in`.dravitra.TelneRio.databinding.ItemMockTestCardBinding

class ItemMockTestCard(
    val testpaperId: Int,
    val testPaperTitle: String,
    val isPaid: Boolean,
    val hasPaid: Boolean,
    val hasAttempted: Boolean,
    val isPublished: Boolean,
) : BindableItem<ItemMockTestCardBinding>() {

    override fun bind(viewBinding: ItemMockTestCardBinding, position: Int) {

        viewBinding.title.text = testPaperTitle

        // Masks uiMode with UI_MODE_NIGHT_MASK so only the night bits are compared, ignoring the
        // UI mode type bits that share the same int.
        val night =
            (viewBinding.root.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                    Configuration.UI_MODE_NIGHT_YES

        if (isPublished) {
            // R here is com.paytm.pgsdk.R through the import, so this white comes from that
            // package, while every other resource is fully qualified to the app's R.
            viewBinding.cardViewMockTest.setBackgroundResource(R.color.white)
        } else {
            viewBinding.cardViewMockTest.setBackgroundResource(`in`.dravitra.TelneRio.R.color.lime_yellow)
        }

        // Both branches set an icon so a recycled card never shows the previous paper's attempt
        // state.
        if (hasAttempted) {
            viewBinding.logo.setImageResource(`in`.dravitra.TelneRio.R.drawable.ic_library_books_green_24dp)
        } else {
            viewBinding.logo.setImageResource(`in`.dravitra.TelneRio.R.drawable.ic_library_books_blue_24dp)
        }

        // A lock shows only when isPaid is true and hasPaid is false; with isPaid false the arrow
        // is shown whatever hasPaid holds.
        if (isPaid && !hasPaid) {
            viewBinding.lock.setImageResource(
                if (night)
                    `in`.dravitra.TelneRio.R.drawable.ic_lock_white_24dp
                else
                    `in`.dravitra.TelneRio.R.drawable.ic_lock_black_24dp
            )
        } else {
            viewBinding.lock.setImageResource(`in`.dravitra.TelneRio.R.drawable.arrow_blue)

        }

    }

    override fun getLayout(): Int {
        return `in`.dravitra.TelneRio.R.layout.item_mock_test_card
    }

    override fun initializeViewBinding(view: View): ItemMockTestCardBinding {
        return ItemMockTestCardBinding.bind(view)
    }
}
