/*
 * Renders two autocomplete dropdowns, one for the top-level category and one for the class level,
 * from a SubscriptionDetail, and pre-fills each with the label of the id that is currently chosen.
 * Each dropdown gets its labels from an id-to-text map. When the user picks an entry, the
 * displayed text is looked up in that map again to recover the id, onLoading(true) is signalled,
 * and then the matching callback receives the id. setupDropdowns runs on every bind, so adapters
 * and listeners are rebuilt each time the row is bound.
 */
package com.telnerio.ui.subscription

import android.content.Context
import android.view.View
import android.widget.ArrayAdapter
import com.telnerio.api.model.subscription.SubscriptionDetail
import com.xwray.groupie.viewbinding.BindableItem
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemSubscriptionDropdownBinding

class ItemSubscriptionDropdown(
    private val detail: SubscriptionDetail,
    private val onTopLevelSelected: (Int?) -> Unit,
    private val onClassLevelSelected: (Int?) -> Unit,
    private val onLoading: (loading: Boolean) -> Unit,
    private val context: Context
) : BindableItem<ItemSubscriptionDropdownBinding>() {

    override fun bind(viewBinding: ItemSubscriptionDropdownBinding, position: Int) {
        setupDropdowns(detail, viewBinding)
    }

    private fun setupDropdowns(detail: SubscriptionDetail, binding: ItemSubscriptionDropdownBinding) {
        // ---- TOP LEVEL DROPDOWN ----
        val topLevelCategories = detail.topLevelCategories
        // associateBy keeps the last text for a repeated id, and the adapter lists labels in the
        // map's insertion order; for example, ids 1, 2, 1 give two labels, with id 1 showing its
        // later text.
        val topLevelMap = topLevelCategories.associateBy({ it.id }, { it.text })
        binding.dropdownTopLevel.setAdapter(
            ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, topLevelMap.values.toList())
        )
        // A null or unknown current_top_level leaves the field empty; passing false to setText
        // stops the pre-filled text from filtering or opening the list.
        val initialTopLevelText = topLevelMap[detail.current_top_level] ?: ""
        binding.dropdownTopLevel.setText(initialTopLevelText, false)
        // Typed text starts filtering after one character, while a click opens the full list.
        binding.dropdownTopLevel.threshold = 1
        binding.dropdownTopLevel.setOnClickListener {
            binding.dropdownTopLevel.showDropDown()
        }
        binding.dropdownTopLevel.setOnItemClickListener { parent, view, position, id ->
            // Map the selected label back to its category id
            val text = binding.dropdownTopLevel.text.toString()
            // The reverse lookup returns the first id whose label matches, so repeated labels
            // resolve to the earliest id. If nothing matches, null is still passed on, and loading
            // is set to true either way without being cleared here.
            val selectedId = topLevelMap.entries.find { it.value == text }?.key
            onLoading(true)
            onTopLevelSelected(selectedId)
        }

        // ---- CLASS LEVEL DROPDOWN ----
        val classLevels = detail.classesList ?: listOf()
        val classLevelMap = classLevels.associateBy({ it.id }, { it.text })
        binding.dropdownClass.setAdapter(
            ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, classLevelMap.values.toList())
        )
        val initialClassLevelText = classLevelMap[detail.current_class_level] ?: ""
        binding.dropdownClass.setText(initialClassLevelText, false)
        binding.dropdownClass.threshold = 1
        binding.dropdownClass.setOnClickListener {
            binding.dropdownClass.showDropDown()
        }
        binding.dropdownClass.setOnItemClickListener { parent, view, position, id ->
            val text = binding.dropdownClass.text.toString()
            // Uses the same text-to-id lookup as the top-level dropdown, with the same handling of
            // repeated labels and no match.
            val selectedId = classLevelMap.entries.find { it.value == text }?.key
            onLoading(true)
            onClassLevelSelected(selectedId)
        }
    }

    override fun getLayout(): Int = R.layout.item_subscription_dropdown
    override fun initializeViewBinding(view: View): ItemSubscriptionDropdownBinding = ItemSubscriptionDropdownBinding.bind(view)
}
