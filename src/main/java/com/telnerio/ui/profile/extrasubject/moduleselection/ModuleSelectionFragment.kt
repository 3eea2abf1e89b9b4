/*
 * Shows the modules of a course, then the classes under the chosen module, and opens
 * ExtraSubjectSelectionActivity for the picked class. One adapter holds two sections in fixed
 * order, module first and class second. Each step rebuilds one of them by passing a freshly built
 * section to update. Every card click comes back through one listener that branches on the card's
 * type. The course is read from the activity-scoped view model, both when it arrives and later
 * when a module is picked.
 */
package com.telnerio.ui.profile.extrasubject.moduleselection

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.telnerio.api.model.category.Course
import com.telnerio.core.constants.AppConstants
import com.telnerio.core.ui.BaseFragment
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.ui.list.ChangeClassCardItem
import com.telnerio.core.ui.list.ItemListHeader
import com.telnerio.core.ui.list.ItemSelectionCard
import com.telnerio.core.ui.list.SeparatorDecoration
import com.telnerio.ui.profile.extrasubject.subjectselection.ExtraSubjectSelectionActivity
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentSingleListWithAnimatedSkeletonBinding

class ModuleSelectionFragment : BaseFragment() {
    private val viewModel: ModuleSelectionViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelFactory(requireContext().applicationContext))[ModuleSelectionViewModel::class.java]
    }

    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private var moduleSelectionSection = Section()
    private var classSelectionSection = Section()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sections are added once per fragment instance, so they stay in the adapter when the
        // view is recreated and only their contents change.
        groupAdapter.add(moduleSelectionSection)
        groupAdapter.add(classSelectionSection)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSingleListWithAnimatedSkeletonBinding.inflate(inflater)
        binding.shimmerLinearLayout.addView(
                layoutInflater.inflate(
                        R.layout.skeleton_screen_item_subscription,
                        null
                )
        )
        binding.shimmerFrameLayout.startShimmer()
        binding.list.adapter = groupAdapter
        // Keeps up to 50 off-screen item views instead of rebinding them.
        binding.list.setItemViewCacheSize(50)
        observeRequest(binding)
        // The getter returns null when the fragment has no context, and then no spacing decoration
        // is added.
        val itemDecoration = dividerDecorator
        itemDecoration?.let { binding.list.addItemDecoration(it) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts a new load each time the view is created, and the result arrives at the observer
        // registered in onCreateView.
        viewModel.loadCourse()
    }

    private fun observeRequest(binding: FragmentSingleListWithAnimatedSkeletonBinding) {

        // Any emission, even a null course, stops the skeleton and shows the list.
        viewModel.course.observe(this) { course ->
            if (course != null) {
                setModuleSelectionSection(course)
            }
            binding.shimmerFrameLayout.stopShimmer()
            binding.shimmerFrameLayout.visibility = View.GONE
            binding.list.visibility = View.VISIBLE
        }
    }

    private fun setModuleSelectionSection(course: Course) {
        val sections: MutableList<Section> = ArrayList()
        val section = Section()
        section.setHideWhenEmpty(true)
        section.setHeader(ItemListHeader("Select Module"))
        // Each card carries its position in categories so showClassSection can look the module up
        // again later; for example, the third module gets index 2.
        for ((index, subjects) in course.categories.withIndex()) {
            section.add(
                    ItemSelectionCard(
                            subjects.id,
                            subjects.name,
                            false, AppConstants.TYPE_CONTENT_MODULE, index,
                            onSelectCardListener
                    )
            )
        }
        sections.add(section)
        // Replaces whatever the module section held before, including the selected-module card
        // after CHANGE is pressed.
        moduleSelectionSection.update(sections)
    }

    private fun showClassSection(position: Int) {
        val sections: MutableList<Section> = ArrayList()
        val section = Section()
        section.setHideWhenEmpty(true)
        section.setHeader(ItemListHeader("Select Class"))
        // Reads the course held now rather than a captured one. With no course or no children, the
        // section has only a header, which hideWhenEmpty hides.
        val currentCourse = viewModel.course.value
        val selectedModuleCategory = currentCourse?.categories?.get(position)
        // Class cards get index -1 because they are identified by category id, not by position.
        selectedModuleCategory?.children?.forEach { category ->
            section.add(
                    ItemSelectionCard(
                            category.id,
                            category.name,
                            false, AppConstants.TYPE_CONTENT_CLASS, -1,
                            onSelectCardListener
                    )
            )
        }
        sections.add(section)
        classSelectionSection.update(sections)
    }

    /**
     * Goes back to the first step by restoring the full module list and emptying the class
     * section.
     */
    private val onChangeButtonListener: View.OnClickListener = View.OnClickListener {
        viewModel.course.value?.let { setModuleSelectionSection(it) }
        classSelectionSection.clear()
    }

    private val onSelectCardListener: ItemSelectionCard.btnClick = object : ItemSelectionCard.btnClick {
        override fun onCardClicked(item: ItemSelectionCard) {
            if (item.fragmentType == AppConstants.TYPE_CONTENT_MODULE) {
                // A module card with index -1 has no position in categories, so a click on it does
                // nothing.
                if (item.index != -1) {
                    hideModuleSelectionSection(item.subjectName)
                    showClassSection(item.index)
                }
            } else if (item.fragmentType == AppConstants.TYPE_CONTENT_CLASS) {
                // The chosen class's id travels under the key "categoryId". The host is finished
                // so that back does not return here, and the cast requires the host to be
                // ModuleSelectionActivity.
                val intent =
                        Intent(context, ExtraSubjectSelectionActivity::class.java).apply {
                            putExtra("categoryId", item.subjectId)
                        }
                startActivity(intent)
                (activity as ModuleSelectionActivity).finish()
            }
        }
    }

    /**
     * Collapses the module list into a single card that names the chosen module, and its CHANGE
     * button runs onChangeButtonListener.
     */
    private fun hideModuleSelectionSection(currentSelectedModule: String) {
        val sections: MutableList<Section> = ArrayList()
        val section = Section()
        section.setHideWhenEmpty(true)
        section.add(
                ChangeClassCardItem(
                        currentSelectedModule,
                        "CHANGE", onChangeButtonListener
                )
        )
        sections.add(section)
        moduleSelectionSection.update(sections)
    }

    /**
     * Builds a new transparent separator with margin 16 on each access, so it adds only spacing
     * between items.
     */
    private val dividerDecorator: SeparatorDecoration?
        get() = context?.let {
            SeparatorDecoration.Builder(it)
                    .color(Color.TRANSPARENT)
                    .setMargin(16f)
                    .build()
        }

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle.
         */
        fun newInstance() = ModuleSelectionFragment().apply { arguments = Bundle() }
    }
}
