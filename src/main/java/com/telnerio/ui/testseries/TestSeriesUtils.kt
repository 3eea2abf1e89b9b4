/*
 * Handles a click on a test paper list button. The view must be a TextView whose tag holds the
 * test paper id as an Int. Its visible text, compared with localized string resources, decides
 * which activity opens.
 */
package com.telnerio.ui.testseries

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.telnerio.ui.testseries.testpaper.leaderboard.LeaderBoardActivity
import com.telnerio.ui.testseries.testpaper.result.TestPaperResultActivity
import com.telnerio.ui.testseries.testpaper.review.TestPaperReviewActivity
import com.telnerio.ui.testseries.testpaper.taketest.AttemptTestPaperActivity
import `in`.dravitra.TelneRio.R

fun getItemTestSeriesTestPaperListButtonListener(view: View?, context: Context?) {
    if (view is TextView) {
        if (view.tag != null && view.tag is Int) {
            val text = view.text
            // The id is converted to a String, so every target activity receives testpaperId as a
            // String extra.
            val itemId = view.tag.toString()
            // Matching uses exact equality of the text. Text matching none of the four strings, or
            // a null context, starts nothing.
            if (text == context?.getString(R.string.take_test)) {
                val intent = Intent(context, AttemptTestPaperActivity::class.java)
                intent.putExtra("testpaperId", itemId)
                context?.startActivity(intent)


            } else if (text == context?.getString(R.string.result)) {
                val intent = Intent(context, TestPaperResultActivity::class.java)
                intent.putExtra("testpaperId", itemId)
                context?.startActivity(intent)

            } else if (text == context?.getString(R.string.review)) {
                val intent = Intent(context, TestPaperReviewActivity::class.java)
                intent.putExtra("testpaperId", itemId)
                context?.startActivity(intent)

            } else if (text == context?.getString(R.string.leaderboard)) {
                val intent = Intent(context, LeaderBoardActivity::class.java)
                intent.putExtra("testpaperId", itemId)
                context?.startActivity(intent)

            }
        }
    }
}
