/*
 * Snackbar helpers callable on any View, plus a check that a Context can still host UI work.
 */
package com.telnerio.core.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.Snackbar
import `in`.dravitra.TelneRio.R

/**
 * Long snackbar tinted with the error color, resolved through the snackbar's own context.
 */
fun View.createErrorSnackbar(message: String) {
    val snackbar = Snackbar.make(this, message, Snackbar.LENGTH_LONG)
    snackbar.view.setBackgroundColor(
        ContextCompat.getColor(
            snackbar.context,
            R.color.error
        )
    )
    snackbar.show()
}

fun View.createSuccessSnackbar(message: String) {
    val snackbar = Snackbar.make(this, message, Snackbar.LENGTH_LONG)
    snackbar.view.setBackgroundColor(
        ContextCompat.getColor(
            snackbar.context,
            R.color.success
        )
    )
    snackbar.show()
}

fun View.createShortSnackbar(message: String) {
    val snackbar = Snackbar.make(this, message, Snackbar.LENGTH_SHORT)
    // Finds the Material snackbar text view by id to force white text; the non-null cast needs
    // that view to exist.
    val snackTextView = snackbar.view.findViewById(R.id.snackbar_text) as TextView
    snackTextView.setTextColor(Color.WHITE)
    snackbar.show()
}

/**
 * Context is not null && Activity is not destroyed
 */
fun Context?.isAvailable(): Boolean {
    // Elvis binds tighter than ===, so the last branch reads (isDestroyed ?: false) === false: a
    // live Activity gives true, a destroyed one false, any other non-Application context true.
    return if (this == null)
        false
    else if (this is Application)
        true
    else if (this is FragmentActivity)
        !this.isDestroyed
    else (this as? Activity)?.isDestroyed ?: false === false
}
