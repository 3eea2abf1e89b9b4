/*
 * Shows one subject's report card as a grid list of three Groupie sections: header, online test
 * and practice. A shimmer skeleton stays visible until data arrives. onViewCreated asks the
 * activity-scoped view model to load the category named in the arguments, and observeData rebuilds
 * each section from the returned SubjectReportCard and swaps the skeleton for the list. The
 * adapter and sections are fields, so they outlive a destroyed view and are attached to the
 * adapter only once.
 */
package com.telnerio.ui.reportcard.subject

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.telnerio.api.model.reportcard.subject.SubjectReportCard
import com.telnerio.core.ui.BaseFragment
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.ui.list.ItemHeaderBlue
import com.telnerio.core.ui.list.ItemListHeaderNoMargin
import com.telnerio.core.ui.list.ItemReportCard
import com.telnerio.core.ui.list.SeparatorDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentSingleListWithAnimatedSkeletonBinding

class SubjectReportCardFragment : BaseFragment() {

    /**
     * Stays 0 when the fragment was created without arguments.
     */
    private var categoryId: Int = 0
    private var layoutManager: GridLayoutManager? = null

    /**
     * Scoped to the activity, so this is the same instance whose subjectData the activity uses for
     * its title.
     */
    private val viewModel: SubjectReportCardViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelFactory(requireContext().applicationContext)
        ).get(SubjectReportCardViewModel::class.java)
    }

    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private val headerSection = Section()
    private val onlineTestSection = Section()
    private val practiceSection = Section()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            categoryId = it.getInt(CATEGORY_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = FragmentSingleListWithAnimatedSkeletonBinding.inflate(inflater)
        // The skeleton layout is inflated without a parent and becomes the placeholder content
        // inside the shimmer container.
        binding.shimmerLinearLayout.addView(
            layoutInflater.inflate(R.layout.skeleton_screen_previous_year, null)
        )
        binding.shimmerFrameLayout.startShimmer()

        // The grid has 12 spans, and groupAdapter.spanSizeLookup decides how many of them each
        // item takes, so items can be full or partial width.
        groupAdapter.spanCount = 12
        // The adapter survives view recreation, so adding the sections again would duplicate them.
        // On a new view, only the new RecyclerView gets bound to the existing adapter.
        if (groupAdapter.groupCount == 0) {
            groupAdapter.add(headerSection)
            groupAdapter.add(onlineTestSection)
            groupAdapter.add(practiceSection)
        }

        layoutManager = GridLayoutManager(context, groupAdapter.spanCount).apply {
            spanSizeLookup = groupAdapter.spanSizeLookup
        }
        binding.list.layoutManager = layoutManager
        binding.list.adapter = groupAdapter

        observeData(binding)
        getDividerDecorator()?.let {
            binding.list.addItemDecoration(it)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so returning to this fragment sends a fresh request.
        viewModel.getSubjectData(categoryId)
    }

    /**
     * Returns null when there is no context, and then no decoration is added. The transparent
     * color keeps the separator line itself invisible.
     */
    private fun getDividerDecorator(): SeparatorDecoration? {
        return context?.let {
            SeparatorDecoration.Builder(it)
                .color(Color.TRANSPARENT)
                .setMargin(16f)
                .build()
        }
    }

    private fun observeData(binding: FragmentSingleListWithAnimatedSkeletonBinding) {
        // Uses viewLifecycleOwner, so this observer, which holds this view's binding, is removed
        // when the view is destroyed.
        viewModel.subjectData.observe(viewLifecycleOwner, Observer {
            header(it)
            onlineTest(it)
            practice(it)

            // The skeleton is stopped and the list shown only when data arrives, not on error.
            binding.shimmerFrameLayout.stopShimmer()
            binding.shimmerFrameLayout.visibility = View.GONE
            binding.list.visibility = View.VISIBLE
        })
    }

    /**
     * Each builder wraps its items in a new Section and hands a one-element list to update, which
     * replaces the section's previous children. Repeated data therefore does not stack rows.
     */
    private fun header(it: SubjectReportCard) {
        arrayListOf<Section>().apply {
            add(Section().apply {
                add(ItemListHeaderNoMargin(it.name))
            })
            headerSection.update(this)
        }
    }

    /**
     * Each row shows a user count over a total; for example, testpapersAttempted 3 and
     * testpapersCount 5 display "3 / 5".
     */
    private fun onlineTest(it: SubjectReportCard) {
        arrayListOf<Section>().apply {
            add(Section().apply {
                add(ItemHeaderBlue(getString(R.string.online_test)))
                add(
                    ItemReportCard(
                        "Test Attempted",
                        R.drawable.ic_assignment_black_24dp,
                        "${it.testpaper.testpapersAttempted} / ${it.testpaper.testpapersCount}"
                    )
                )
                add(
                    ItemReportCard(
                        "Questions Correct",
                        R.drawable.ic_check_box_black_24dp,
                        "${it.testpaper.questionScoreCorrectCount} / ${it.testpaper.questionScoreTotalCount}"
                    )
                )
            })
            onlineTestSection.update(this)
        }
    }

    private fun practice(it: SubjectReportCard) {
        arrayListOf<Section>().apply {
            add(Section().apply {
                add(ItemHeaderBlue(getString(R.string.practice)))
                add(
                    ItemReportCard(
                        "Questions Attempted",
                        R.drawable.ic_assignment_black_24dp,
                        "${it.practice.userTotalPracticeAttemptsCount} / ${it.practice.totalAttemptsCount}"
                    )
                )
                // The denominator here is the user's own practice attempts, not
                // totalAttemptsCount, so 8 correct out of 10 attempts reads "8 / 10".
                add(
                    ItemReportCard(
                        "Questions Correct",
                        R.drawable.ic_check_box_black_24dp,
                        "${it.practice.userTotalPracticeCorrectCount} / ${it.practice.userTotalPracticeAttemptsCount}"
                    )
                )
            })
            practiceSection.update(this)
        }
    }

    companion object {
        const val CATEGORY_ID = "categoryId"

        /**
         * The id travels in the arguments bundle, which is restored with the fragment, so onCreate
         * can read it again after recreation.
         */
        fun newInstance(categoryId: Int): SubjectReportCardFragment {
            val fragment = SubjectReportCardFragment()
            val bundle = Bundle()
            bundle.putInt(CATEGORY_ID, categoryId)
            fragment.arguments = bundle
            return fragment
        }

    }
}
