/*
 * Shows the result of one test paper as a Groupie list of six fixed Sections, whose order is set
 * in onCreateView. Each update method replaces only the contents of its own Section. Once the view
 * exists, it observes the shared view model's attempt and requests it. An unattempted paper fills
 * only the notice. An attempted one fills score, per-section results, accuracy, section buttons
 * and a time-per-question chart. Section buttons rebuild the chart from the cached attempt.
 */
package com.telnerio.ui.testseries.testpaper.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.github.mikephil.charting.data.BarEntry
import com.telnerio.api.model.testseries.testpaper.result.QuestionsItem
import com.telnerio.api.model.testseries.testpaper.result.TestSeriesTestPaperResult
import com.telnerio.core.ui.BaseFragment
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.ui.list.ItemAccuracyCard
import com.telnerio.core.ui.list.ItemDetailedPerformance
import com.telnerio.core.ui.list.ItemListHeader
import com.telnerio.core.ui.list.ItemListHeaderNoMargin
import com.telnerio.core.ui.list.ItemScoreCard
import com.telnerio.core.ui.list.ItemSectionScoreCard
import com.telnerio.core.ui.list.ItemTestSeriesDynamicSection
import com.telnerio.core.ui.list.SeparatorDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentRecyclerViewBinding

class TestPaperResultFragment : BaseFragment() {

    /**
     * Scoping to requireActivity() yields the same instance as TestPaperResultActivity, so that
     * activity's error observer reports failures of getAttempt started here.
     */
    private val viewModel: TestPaperResultViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelFactory(requireContext().applicationContext))[TestPaperResultViewModel::class.java]
    }

    /**
     * getInt gives 0 when the key is absent, and the safe call leaves null only when there are no
     * arguments.
     */
    private var testpaperId: Int? = 0

    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private val noAttemptSection = Section()
    private val scoreSection = Section()
    private val sectionWiseResult = Section()
    private val accuracySection = Section()
    private val detailedAnalysisSection = Section()
    private val detailedAnalysisSectionButton = Section()

    companion object {
        const val TESTPAPER_ID = "testpaperId"

        fun newInstance(testpaperId: Int): TestPaperResultFragment {
            val fragment = TestPaperResultFragment()
            val args = Bundle().apply {
                putInt(TESTPAPER_ID, testpaperId)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        testpaperId = arguments?.getInt(TESTPAPER_ID)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The order of these adds fixes the on-screen order, with the section buttons placed just
        // above the chart they control. Every Section starts empty, so nothing shows before data
        // arrives.
        groupAdapter.add(noAttemptSection)
        groupAdapter.add(scoreSection)
        groupAdapter.add(sectionWiseResult)
        groupAdapter.add(accuracySection)
        groupAdapter.add(detailedAnalysisSectionButton)
        groupAdapter.add(detailedAnalysisSection)

        val binding = FragmentRecyclerViewBinding.inflate(inflater)
        binding.list.adapter = groupAdapter

        // Add separator
        getDividerDecorator()?.let { binding.list.addItemDecoration(it) }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observerAttemptRequest()
        // The observer is registered before the request. A replayed earlier value draws at once
        // and is replaced when the new result posts.
        viewModel.getAttempt(testpaperId)
    }

    private fun observerAttemptRequest() {
        viewModel.attempt.observe(this) { result ->
            if (result.hasAttempted) {

                updateScoreSection(
                    result.correctAnswered,
                    result.incorrectAnswered,
                    result.notAnswered,
                    result.score
                )

                // Elvis binds tighter than the comparison, so a null sections list counts as 0.
                // The breakdown appears only for two or more sections, e.g. size 1 is skipped.
                if (result.sections?.size ?: 0 > 1) {
                    updateSectionWiseResult(result)
                }

                updateAccuracySection(result.correctAnswered, result.incorrectAnswered)

                detailedPerformanceSectionButton(result)
                // The chart first shows section 0. If sections is null, getBarData receives null
                // and the chart gets no bars.
                val barData = getBarData(result.sections?.get(0)?.questions)
                detailedPerformanceSection(barData)

            } else {
                updateNoAttemptSection()
            }
        }
    }

    private fun getDividerDecorator(): SeparatorDecoration? {
        // Returns null while detached, and then no divider is added. The transparent color means
        // the decoration adds only the 16f margin as spacing.
        return context?.let { ctx ->
            SeparatorDecoration.Builder(ctx)
                .color(android.graphics.Color.TRANSPARENT)
                .setMargin(16f)
                .build()
        }
    }

    private fun updateNoAttemptSection() {
        val groups: MutableList<Section> = mutableListOf()
        val noAttemptDataSection = Section()
        noAttemptDataSection.add(ItemListHeaderNoMargin(getString(R.string.no_attempt_test_series_test_paper)))
        groups.add(noAttemptDataSection)
        // update swaps out whatever this Section held, so a repeated result replaces the old rows
        // instead of appending to them.
        noAttemptSection.update(groups)
    }

    private fun updateScoreSection(correct: Int, incorrect: Int, notAnswered: Int, score:String) {
        val groups: MutableList<Section> = mutableListOf()
        val scoreDataSection = Section()

        scoreDataSection.apply {
            add(ItemListHeader("Score"))
            add(ItemScoreCard(correct, incorrect, notAnswered,score))
        }

        groups.add(scoreDataSection)
        scoreSection.update(groups)
    }

    private fun updateSectionWiseResult(data: TestSeriesTestPaperResult) {
        val groups: MutableList<Section> = mutableListOf()
        val sectionWiseResultDataSection = Section()

        sectionWiseResultDataSection.apply {
            add(ItemListHeader("Section Wise Result"))
            data.sections?.forEach {
                add(ItemListHeader(it.testSectionName))
                // hasOptSecQ is taken from the whole paper, so every section card gets the same
                // flag beside its own ignoredCount.
                add(ItemSectionScoreCard(data.hasOptSecQ,it.correctAnswered, it.incorrectAnswered, it.notAnswered, it.ignoredCount))
            }
        }

        groups.add(sectionWiseResultDataSection)
        sectionWiseResult.update(groups)
    }

    private fun updateAccuracySection(correctAnswer: Int, incorrectAnswer: Int) {
        val groups: MutableList<Section> = mutableListOf()
        val accuracyDataSection = Section()

        accuracyDataSection.apply {
            add(ItemListHeader("Accuracy"))
            add(ItemAccuracyCard(correctAnswer, incorrectAnswer))
        }

        groups.add(accuracyDataSection)
        accuracySection.update(groups)
    }

    private fun detailedPerformanceSectionButton(testSeriesTestPaperResultResponse: TestSeriesTestPaperResult) {
        val groups: MutableList<Section> = mutableListOf()
        val detailedPerformance = Section()
        // The unchecked cast requires TestPaperResultActivity as host and throws
        // ClassCastException under any other activity.
        val ctx = activity as TestPaperResultActivity
        detailedPerformance.apply {
            add(ItemListHeader("Detailed Performance"))
            add(ItemTestSeriesDynamicSection(ctx, testSeriesTestPaperResultResponse.sections, sectionButtonListner))
        }
        groups.add(detailedPerformance)
        detailedAnalysisSectionButton.update(groups)
    }

    private fun detailedPerformanceSection(barEntries: List<BarEntry>) {
        val groups: MutableList<Section> = mutableListOf()
        val detailedPerformance = Section()

        detailedPerformance.apply {
            add(ItemDetailedPerformance(barEntries, context))
        }
        groups.add(detailedPerformance)
        // Only the chart Section is replaced, which lets a section button redraw the chart without
        // touching the other rows.
        detailedAnalysisSection.update(groups)
    }

    /**
     * Each question becomes one bar, with x as its list position and y as its timeTaken. For
     * example, times 30 and 45 give (0,30) and (1,45), and null questions give an empty list.
     */
    fun getBarData(questions: List<QuestionsItem>?): List<BarEntry> {
        val entries = mutableListOf<BarEntry>()
        questions?.forEachIndexed { index, question ->
            entries.add(BarEntry(index.toFloat(), question.timeTaken.toFloat()))
        }
        return entries
    }

    private val sectionButtonListner = object : ItemTestSeriesDynamicSection.OnSectionButtonListener{

        override fun onButtonClicked(sectionIndex: Int) {
            // Reads the already-posted attempt instead of requesting again. Before the first
            // result, value is null and the chart comes out empty.
            val barData = getBarData(viewModel.attempt.value?.sections?.get(sectionIndex)?.questions)
            detailedPerformanceSection(barData)
        }

    }
}
