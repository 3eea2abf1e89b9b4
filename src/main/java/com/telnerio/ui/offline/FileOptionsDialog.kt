package com.telnerio.ui.offline

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * The actions offered for a long-pressed file. The listeners are kept only by this instance, so
 * after recreation a choice does nothing.
 */
class FileOptionsDialog : DialogFragment() {

    private var onDeleteClickListener: (() -> Unit)? = null
    private var onCopyClickListener: (() -> Unit)? = null

    /**
     * Nothing to set yet; callers pass an empty block.
     */
    class Builder

    companion object {
        fun build(block: Builder.() -> Unit): FileOptionsDialog {
            Builder().block()
            return FileOptionsDialog()
        }
    }

    fun setOnDeleteClickListener(listener: () -> Unit) {
        onDeleteClickListener = listener
    }

    fun setOnCopyClickListener(listener: () -> Unit) {
        onCopyClickListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Rows in this order: 0 is Delete, 1 is Copy. Choosing one closes the dialog.
        return AlertDialog.Builder(requireContext())
            .setItems(arrayOf("Delete", "Copy")) { _, which ->
                if (which == 0) onDeleteClickListener?.invoke() else onCopyClickListener?.invoke()
            }
            .create()
    }
}
