/*
 * Builds the overall report-card list for one category. A skeleton shimmer shows while the shared
 * ReportCardViewModel loads, then each observed ReportCard fills five Groupie sections with online
 * test, practice, test series and per-subject rows. The category id comes from the fragment
 * arguments, and onViewCreated requests data with it. Each emission rebuilds every section and
 * swaps the shimmer for the list. Tapping a subject row opens SubjectReportCardActivity for that
 * subject's id.
 */
package com.telnerio.ui.reportcard

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.telnerio.api.model.reportcard.ReportCard
import com.telnerio.core.constants.AppConstants
import com.telnerio.core.ui.BaseFragment
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.ui.list.ItemHeaderBlue
import com.telnerio.core.ui.list.ItemLinearDoubleText
import com.telnerio.core.ui.list.ItemLinearImageText
import com.telnerio.core.ui.list.ItemLinearText
import com.telnerio.core.ui.list.ItemListHeader
import com.telnerio.core.ui.list.ItemReportCard
import com.telnerio.core.ui.list.SeparatorDecoration
import com.telnerio.ui.reportcard.subject.SubjectReportCardActivity
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentSingleListWithAnimatedSkeletonBinding

class ReportCardFragment : BaseFragment() {

    /**
     * Taken from the activity's store, so this is the same instance whose error LiveData the host
     * activity observes.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelFactory(requireContext().applicationContext)).get(ReportCardViewModel::class.java)
    }
    private var layoutManager: GridLayoutManager? = null

    private val groupAdapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()
    private val headerSection = Section()
    private val onlineTestSection = Section()
    private val practiceSection = Section()
    private val testSeriesSection = Section()
    private val subjectSection = Section()
    private var categoryId = 0

    companion object {
        const val CATEGORY_ID = "categoryId"

        /**
         * The id goes into the arguments bundle so it survives fragment recreation, and onCreate
         * reads it back.
         */
        fun newInstance(categoryId: Int): ReportCardFragment {
            val fragment = ReportCardFragment()
            val args = Bundle()
            args.putInt(CATEGORY_ID, categoryId)
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt yields 0 when the key is absent.
            categoryId = it.getInt(ReportCardFragment.CATEGORY_ID)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentSingleListWithAnimatedSkeletonBinding = FragmentSingleListWithAnimatedSkeletonBinding.inflate(inflater)
        // The placeholder rows shimmer until the first data emission hides them in observeData.
        binding.shimmerLinearLayout.addView(layoutInflater.inflate(R.layout.skeleton_screen_item_report_card, null))
        binding.shimmerFrameLayout.startShimmer()

        groupAdapter.setOnItemClickListener(onItemClickListener)
        // The grid has 12 columns, and the layout manager takes its span lookup from the adapter,
        // so each item decides how many of the 12 columns it fills.
        groupAdapter.setSpanCount(12)
        // The order of these adds fixes the on-screen order, whatever order observeData fills the
        // sections in: online test shows above practice, even though practice is filled first.
        groupAdapter.add(headerSection)
        groupAdapter.add(onlineTestSection)
        groupAdapter.add(practiceSection)
        groupAdapter.add(testSeriesSection)
        groupAdapter.add(subjectSection)

        layoutManager = GridLayoutManager(context, groupAdapter.spanCount)
        layoutManager?.spanSizeLookup = groupAdapter.spanSizeLookup

        binding.list.let {
            it.layoutManager = layoutManager
            it.adapter = groupAdapter
            // The observer is registered here, before onViewCreated requests the data, so the
            // first result is not missed.
            observeData(binding)
            getDividerDecorator()?.let {decorator ->
                binding.list.addItemDecoration(decorator)
            }

        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation. Because data is LiveData, a value loaded earlier is
        // also redelivered to the new observer.
        viewModel.getData(categoryId)
    }

    private fun getDividerDecorator(): SeparatorDecoration? {
        // Returns null when the fragment has no context, and then no decoration is added. The
        // transparent colour with a 16F margin adds spacing between rows rather than a visible
        // line.
        return context?.let {
            SeparatorDecoration.Builder(it).color(
                Color.TRANSPARENT).setMargin(16F).build()
        }
    }

    private fun onClickCardItem(id: Int, fragmentType: String) {
        // Only subject rows lead anywhere; other types are ignored. The subject id is sent under
        // the CATEGORY_ID key.
        if (fragmentType == AppConstants.TYPE_SUBJECT) {
            val nextIntent = Intent(context, SubjectReportCardActivity::class.java)
            nextIntent.putExtra(CATEGORY_ID, id)
            startActivity(nextIntent)
        }
    }

    private fun observeData(binding: FragmentSingleListWithAnimatedSkeletonBinding) {
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed
        // rather than when the fragment is.
        viewModel.data.observe(viewLifecycleOwner) {
            header()
            practice(it)
            onlineTest(it)
            testSeries(it)
            subjectWise(it)

            // The shimmer is hidden only here, so it keeps running until a successful load
            // arrives.
            binding.shimmerFrameLayout.stopShimmer()
            binding.shimmerFrameLayout.visibility = View.GONE
            binding.list.visibility = View.VISIBLE
        }
    }

    private fun header() {
        val sections = mutableListOf<Section>()
        val section = Section()
        section.add(ItemListHeader(getString(R.string.overall_statistics)))
        sections.add(section)
        // update replaces the section's previous contents instead of appending, so repeated
        // emissions do not stack duplicate rows.
        headerSection.update(sections)
    }

    private fun onlineTest(reportCard: ReportCard) {
        val sections = mutableListOf<Section>()
        val section = Section()
        section.add(ItemHeaderBlue(getString(R.string.online_test)))
        // Shows attempted papers over the paper count, for example "3 / 10".
        section.add(ItemReportCard("Test Attempted", R.drawable.ic_assignment_black_24dp,
            "${reportCard.testpaper.testpapersAttempted} / ${reportCard.testpaper.testpapersCount}"))
        section.add(
            ItemReportCard("Questions Correct", R.drawable.ic_check_box_black_24dp,
            "${reportCard.testpaper.questionScoreCorrectCount} / ${reportCard.testpaper.questionScoreTotalCount}"))
        sections.add(section)
        onlineTestSection.update(sections)
    }

    private fun practice(reportCard: ReportCard) {
        val sections = mutableListOf<Section>()
        val section = Section()
        section.add(ItemHeaderBlue(getString(R.string.practice)))
        section.add(ItemReportCard("Questions Attempted", R.drawable.ic_assignment_black_24dp,
            "${reportCard.practice.userTotalPracticeAttemptsCount} / ${reportCard.practice.totalAttemptsCount}"))
        section.add(
            ItemReportCard("Questions Correct", R.drawable.ic_check_box_black_24dp,
                "${reportCard.practice.userTotalPracticeCorrectCount} / ${reportCard.practice.userTotalPracticeAttemptsCount}"))
        sections.add(section)
        practiceSection.update(sections)
    }

    private fun testSeries(reportCard: ReportCard) {
        val sections = mutableListOf<Section>()
        val section = Section()
        section.add(ItemHeaderBlue(getString(R.string.test_series)))
        // A null list leaves only the blue header, while an empty list adds a placeholder message.
        if (reportCard.testSeries != null) {
            if (reportCard.testSeries.size > 0) {
                for (testSeries in reportCard.testSeries) {
                    // The total is summed from the three outcome counts: 40 correct, 8 incorrect
                    // and 2 not attempted give "Correct/Total: 40/50". The rank's denominator is
                    // the separate totalAttempts field, not this sum.
                    val totalAttempt = testSeries.correct + testSeries.incorrect + testSeries.notAttempted
                    section.add(ItemLinearDoubleText(testSeries.name.toString(),"Rank: ${testSeries.rank}/${testSeries.totalAttempts}" +
                            "   Correct/Total: ${testSeries.correct}/${totalAttempt}"))
                }
            } else {
                section.add(ItemLinearText(getString(R.string.no_test_series_attempted)))
            }
        }
        sections.add(section)
        testSeriesSection.update(sections)
    }

    private fun subjectWise(reportCard: ReportCard) {
        val sections = mutableListOf<Section>()
        val section = Section()
        // Set as a header, not added as a row, so it still shows when selectedSubjects is empty.
        section.setHeader(ItemListHeader(getString(R.string.subject_wise)))

        for (item in reportCard.selectedSubjects) {
            // Each row carries the subject id and TYPE_SUBJECT so the click listener can route it
            // to onClickCardItem.
            section.add(ItemLinearImageText(item.id, item.name, item.mobileLogo2, 0, R.drawable.arrow_blue, AppConstants.TYPE_SUBJECT))
        }
        sections.add(section)
        subjectSection.update(sections)
    }


    private val onItemClickListener:OnItemClickListener = OnItemClickListener { item, _ ->
        if (item is ItemLinearImageText) {
            onClickCardItem(item.itemId, item.fragmentType)
        }
    }

}
