/*
 * Holds one bottom-sheet menu entry: its icon resource, label and tap action.
 */
package com.telnerio.core.ui.bottomsheet

data class BottomMenuItem(
    val resId: Int,
    val name: String,
    val action: () -> Unit
)
