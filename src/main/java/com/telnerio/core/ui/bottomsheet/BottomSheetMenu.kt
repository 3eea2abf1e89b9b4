/*
 * Builds a bottom-sheet dialog that lists the given menu items in a vertical list. The content is
 * inflated and wired once, at construction, so show() only displays it. The same instance can be
 * shown again with the same items.
 */
package com.telnerio.core.ui.bottomsheet

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.BottomSheetMenuBinding

class BottomSheetMenu(
    private val context: Context,
    private val items: List<BottomMenuItem>
) {

    private val bottomSheetDialog = BottomSheetDialog(context, R.style.Dialog)

    init {
        val binding = BottomSheetMenuBinding.inflate(LayoutInflater.from(context))
        bottomSheetDialog.setContentView(binding.root)
        binding.recyclerBottomSheet.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The adapter's listener dismisses this dialog, so tapping any item closes the sheet
        // before the item's own action runs.
        binding.recyclerBottomSheet.adapter =
            BottomSheetMenuAdapter(items) { bottomSheetDialog.dismiss() }
    }

    fun show() {
        bottomSheetDialog.show()
    }
}
