/*
 * Draws one test paper row in a Groupie list. It shades the row by publish state, fills in the
 * title, the start and end dates and a month/day badge, and then shows only the action buttons
 * that fit the hasAttempted, canShowResult and canTakeTest flags. Every action view is tagged with
 * testpaperId and shares the caller's single onClickBtnListener, which can tell the paper and the
 * action apart by the tapped view and its tag. The info button instead opens a dialog built from
 * the instruction HTML.
 */
package com.telnerio.core.ui.list

import android.app.AlertDialog
import android.content.Context
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import com.telnerio.core.Util
import com.xwray.groupie.viewbinding.BindableItem
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemTestSeriesTestpaperListBinding
import java.util.Locale

class ItemTestSeriesTestPaperList(
    val context: Context?,
    val testpaperId: Int,
    val testpaperName: String,
    val startDate: String,
    val endDate: String,
    val instruction: String,
    val hasAttempted: Boolean,
    val canShowResult: Boolean,
    val canTakeTest: Boolean,
    val isPublished: Boolean,
    val onClickBtnListener: View.OnClickListener
) : BindableItem<ItemTestSeriesTestpaperListBinding>() {

    override fun getLayout(): Int {
        return R.layout.item_test_series_testpaper_list
    }

    override fun bind(viewBinding: ItemTestSeriesTestpaperListBinding, position: Int) {
        // All six action views carry the same id as their tag, so the one shared listener can tell
        // which paper a tap belongs to.
        viewBinding.tvTestInfo.tag = testpaperId
        viewBinding.tvResultAwaited.tag = testpaperId
        viewBinding.tvTakeTest.tag = testpaperId
        viewBinding.tvResult.tag = testpaperId
        viewBinding.tvReview.tag = testpaperId
        viewBinding.tvLeaderboard.tag = testpaperId
        // Published rows get a white background and unpublished ones a lime-yellow background;
        // both branches are set because recycled views keep the previous row's background.
        if (isPublished) {
            viewBinding.clTestSeriesTestpaperList.setBackgroundResource(com.paytm.pgsdk.R.color.white)
        } else {
            viewBinding.clTestSeriesTestpaperList.setBackgroundResource(R.color.lime_yellow)
        }
        viewBinding.tvTestpaperTitle.text = testpaperName
        viewBinding.tvStartDate.text =
            "Start date: ${
                Util.getFormattedDate(startDate, "MMM dd, yyyy, hh:mm:ss a")
            }"
        // The end date is formatted once and reused for both the end-date line and the
        // result-declaration line.
        val formattedEndDate = Util.getFormattedDate(endDate, "MMM dd, yyyy, hh:mm:ss a")
        viewBinding.tvEndDate.text = "End date: ${formattedEndDate}"
        viewBinding.tvResultDate.text = "Result will be declared on ${formattedEndDate}"
        // The badge takes the month and day of startDate separately and upper-cases them in the
        // default locale, so an abbreviated month prints in capitals.
        viewBinding.tvCalendarMonth.text =
            Util.getFormattedDate(startDate, "MMM").toString().uppercase(Locale.getDefault())
        viewBinding.tvCalendarDay.text =
            Util.getFormattedDate(startDate, "dd").toString().uppercase(Locale.getDefault())
        // Info opens the instructions locally instead of going through the shared listener,
        // rendering the instruction text as HTML in legacy mode.
        viewBinding.tvTestInfo.setOnClickListener {
            AlertDialog.Builder(context)
                .setTitle("")
                .setMessage(HtmlCompat.fromHtml(instruction, HtmlCompat.FROM_HTML_MODE_LEGACY))
                .setNegativeButton("Cancel", null)
                .create()
                .show()
        }
        // Take test shows only when taking is allowed and no attempt exists; for example,
        // canTakeTest=true with hasAttempted=true hides it.
        if (canTakeTest && !hasAttempted) {
            viewBinding.tvTakeTest.isVisible = true
            viewBinding.tvTakeTest.setOnClickListener(onClickBtnListener)
        } else {
            viewBinding.tvTakeTest.isVisible = false
        }
        // Result-awaited covers the gap after an attempt while results are still hidden. For
        // example, hasAttempted=true and canShowResult=false shows only this button.
        if (hasAttempted && !canShowResult) {
            viewBinding.tvResultAwaited.isVisible = true
            viewBinding.tvResultAwaited.setOnClickListener(onClickBtnListener)
        } else {
            viewBinding.tvResultAwaited.isVisible = false
        }
        // Result, review and leaderboard depend on canShowResult alone, not on hasAttempted. Every
        // branch sets visibility explicitly so a recycled row never keeps stale buttons.
        if (canShowResult) {
            viewBinding.tvResult.isVisible = true
            viewBinding.tvResult.setOnClickListener(onClickBtnListener)
            viewBinding.tvReview.isVisible = true
            viewBinding.tvReview.setOnClickListener(onClickBtnListener)
            viewBinding.tvLeaderboard.isVisible = true
            viewBinding.tvLeaderboard.setOnClickListener(onClickBtnListener)
        } else {
            viewBinding.tvResult.isVisible = false
            viewBinding.tvReview.isVisible = false
            viewBinding.tvLeaderboard.isVisible = false
        }
    }

    override fun initializeViewBinding(view: View): ItemTestSeriesTestpaperListBinding {
        return ItemTestSeriesTestpaperListBinding.bind(view)
    }
}
