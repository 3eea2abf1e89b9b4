/*
 * Creates progress bars in the app's progress style and records each in the shared list on
 * CbseGuideApplication, so one later call can hide every recorded bar. Callers place the returned
 * bar in a layout themselves; dismissing hides the bars and empties the list.
 */
package com.telnerio.apputil

import android.app.Activity
import android.view.View
import android.widget.ProgressBar
import com.telnerio.CbseGuideApplication
import `in`.dravitra.TelneRio.R

class ActivityUtils {
    private lateinit var mProgressDialog: ProgressBar

    fun showProgressDialog(pContext: Activity): ProgressBar {
        mProgressDialog = ProgressBar(pContext, null, 0, R.style.progressStyle)
        val mProgressDialogArrayList =
            CbseGuideApplication.mProgressDialogArrayList
        mProgressDialogArrayList.add(mProgressDialog)
        return mProgressDialog
    }

    fun dismissProgressDialog() {
        for (progressBar in CbseGuideApplication.mProgressDialogArrayList) {
            try {
                progressBar.visibility = View.GONE

            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }

        CbseGuideApplication.mProgressDialogArrayList.clear()
    }
}
