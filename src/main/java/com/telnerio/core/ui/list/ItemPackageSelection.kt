/*
 * Builds a row with three spinners for picking a top-level category, a class and a validity entry.
 * On bind, each spinner first gets its listener, then an ArrayAdapter over its list, and then the
 * position whose item id matches the stored selection id. The three lookup helpers share one
 * search rule: an id of -1 or an id that is not found gives -1, and the spinner is then left on
 * its default position.
 */
package com.telnerio.core.ui.list

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.telnerio.api.model.subscription.ActiveSubscriptionsItem
import com.telnerio.api.model.subscription.ClassesListItem
import com.telnerio.api.model.subscription.TopLevelCategoriesItem
import com.xwray.groupie.viewbinding.BindableItem
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemPackageSelectionBinding

/**
 * The fields are nullable, but bind dereferences context, all three lists and all three ids with
 * !!, so any of them being null when the row is bound throws a NullPointerException. Use -1 as an
 * id to mean no preselection.
 */
class ItemPackageSelection(
    var context: Context?,
    var categories: List<TopLevelCategoriesItem>?,
    var classList: List<ClassesListItem>?,
    var expiryList: List<ActiveSubscriptionsItem>?,
    var selectedTopLevelCategoryId: Int?,
    var selectedClassId: Int?,
    var validityId: Int?,
    val categorySelectionListener: AdapterView.OnItemSelectedListener,
    val classSelectionListener: AdapterView.OnItemSelectedListener,
    val validitySelectionListener: AdapterView.OnItemSelectedListener,
) : BindableItem<ItemPackageSelectionBinding>() {


    override fun getLayout(): Int {
        return R.layout.item_package_selection
    }

    override fun bind(viewBinding: ItemPackageSelectionBinding, position: Int) = with(viewBinding) {

        // The listeners are attached before the adapters and setSelection calls below, so any
        // selection event the spinners raise for them reaches these listeners.
        profileUserType.onItemSelectedListener = categorySelectionListener
        profileCourse.onItemSelectedListener = classSelectionListener
        profileModule.onItemSelectedListener = validitySelectionListener

        // ArrayAdapter renders each item's toString() as its row text, so the model types decide
        // what the spinner shows.
        val categoryAdapter = ArrayAdapter(
            context!!,
            R.layout.simple_spinner_item, categories!!
        )
        categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        profileUserType.adapter = categoryAdapter

        // For example, with category ids [4, 7, 9] and selectedTopLevelCategoryId 7, the lookup
        // returns 1 and the spinner selects the second row, while an id of 12 or -1 returns -1 and
        // no selection is made.
        val selectedModulePosition = getSelectedModulePosition(categories!!,selectedTopLevelCategoryId!!)

        if (selectedModulePosition != -1) {
            profileUserType.setSelection(selectedModulePosition)
        }


        val courseAdapter = ArrayAdapter(
            context!!,
            R.layout.simple_spinner_item, classList!!
        )
        courseAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        profileCourse.adapter = courseAdapter

        val selectedClassPosition = getSelectedClassPosition(classList!!, selectedClassId!!)

        if (selectedClassPosition != -1) {
            profileCourse.setSelection(selectedClassPosition)
        }


        val expiryTypeAdapter = ArrayAdapter(
            context!!,
            R.layout.simple_spinner_item, expiryList!!
        )
        expiryTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        profileModule.adapter = expiryTypeAdapter

        val selectedValidityPosition = getSelectedValidityPosition(expiryList!!, validityId!!)

        if (selectedValidityPosition != -1) {
            profileModule.setSelection(selectedValidityPosition)
        }


    }

    /**
     * This is a linear scan, so when ids are duplicated the first matching index wins.
     */
    private fun getSelectedModulePosition(categories:List<TopLevelCategoriesItem>, searchId: Int): Int {
        if (searchId == -1) return -1
        for ((index, module) in categories.withIndex()) {
            if (module.id == searchId) return index
        }
        return -1
    }

    private fun getSelectedClassPosition(categories: List<ClassesListItem>, searchId: Int): Int {
        // this.categories refers to the category property, not to the class-list parameter that
        // shadows the same name. The search therefore also returns -1 while the category list is
        // null.
        if (searchId == -1 || this.categories == null) return -1
        for ((index, category) in categories.withIndex()) {
            if (category.id == searchId) return index
        }
        return -1
    }

    /**
     * The validity lookup matches on the id of ActiveSubscriptionsItem and follows the same -1
     * rules as the other two lookups.
     */
    private fun getSelectedValidityPosition(categories: List<ActiveSubscriptionsItem>, searchId: Int): Int {
        if (searchId == -1) return -1
        for ((index, category) in categories.withIndex()) {
            if (category.id == searchId) return index
        }
        return -1
    }


    override fun initializeViewBinding(view: View): ItemPackageSelectionBinding {
        return ItemPackageSelectionBinding.bind(view)
    }


}
