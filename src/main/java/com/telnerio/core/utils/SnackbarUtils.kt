package com.telnerio.core.utils

import android.view.View

/**
 * The same snackbars as the View extensions in UIUtils, called with the view as first argument.
 */
fun createErrorSnackbar(view: View, message: String?) {
    view.createErrorSnackbar(message ?: "")
}

fun createSuccessSnackbar(view: View, message: String) {
    view.createSuccessSnackbar(message)
}

fun createShortSnackbar(view: View, message: String) {
    view.createShortSnackbar(message)
}
