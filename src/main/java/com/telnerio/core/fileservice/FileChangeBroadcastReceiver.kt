/*
 * Runs a callback when a broadcast names the one watched path in its EXTRA_PATH extra. The match
 * is an exact string comparison.
 */
package com.telnerio.core.fileservice

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class FileChangeBroadcastReceiver(
    val path: String,
    val onChange: () -> Unit
) : BroadcastReceiver() {
    
    companion object {
        const val EXTRA_PATH = "in.dravitra.TelneRio.fileservice.path"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val fileChanged = intent?.extras?.getString(EXTRA_PATH)
        // A missing intent, extras bundle or extra yields null, which never equals the non-null
        // path, so onChange is not called.
        if (fileChanged.equals(path)) {
            onChange()
        }
    }
}
